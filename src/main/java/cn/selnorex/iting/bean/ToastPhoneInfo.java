package cn.selnorex.iting.bean;

/**
 * A phone (brand and model) whose system toast the app does not use. Equal when both match,
 * ignoring case.
 */
public class ToastPhoneInfo {

    private String brand;
    private String model;

    public ToastPhoneInfo(String brand, String model) {
        this.brand = brand;
        this.model = model;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ToastPhoneInfo)) return false;
        ToastPhoneInfo other = (ToastPhoneInfo) o;
        // Brand and model must not be null. Matching ignores case, so "ABC" equals "abc".
        return brand.equalsIgnoreCase(other.brand) && model.equalsIgnoreCase(other.model);
    }

    @Override
    public int hashCode() {
        // Both parts are lower-cased so that infos equal by case-insensitive match share a hash,
        // as equals requires.
        return (brand.toLowerCase() + "/" + model.toLowerCase()).hashCode();
    }
}
