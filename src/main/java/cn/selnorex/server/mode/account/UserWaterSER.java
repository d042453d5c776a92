package cn.selnorex.server.mode.account;

/**
 * One drink: the amount in millilitres and the time it was taken.
 */
public class UserWaterSER {

    public int intake;
    public String intakeTime;

    /**
     * intakeTime is stored as text with no format check.
     */
    public UserWaterSER(int intake, String intakeTime) {
        this.intake = intake;
        this.intakeTime = intakeTime;
    }
}
