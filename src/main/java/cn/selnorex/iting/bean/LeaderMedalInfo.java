package cn.selnorex.iting.bean;

/**
 * One medal kind on a leader's detail page: icon, title, date of the last one won and how many.
 */
public class LeaderMedalInfo {

    private int icon;
    private int title;
    /**
     * Text is shown as given; it is not parsed here.
     */
    private String date;
    /**
     * How many medals of this kind were won.
     */
    private int medalCount;

    public LeaderMedalInfo(int icon, int title, String date, int medalCount) {
        this.icon = icon;
        this.title = title;
        this.date = date;
        this.medalCount = medalCount;
    }

    public int getIcon() {
        return icon;
    }

    public int getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public int getMedalCount() {
        return medalCount;
    }
}
