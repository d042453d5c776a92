package cn.selnorex.iting.bean;

/**
 * A phone (manufacturer and model) on which the app must not switch Bluetooth off. Equal when
 * both match, ignoring case.
 */
public class BluetoothPhoneInfo {

    private String manufacturer;
    private String model;

    public BluetoothPhoneInfo(String manufacturer, String model) {
        this.manufacturer = manufacturer;
        this.model = model;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BluetoothPhoneInfo)) return false;
        BluetoothPhoneInfo other = (BluetoothPhoneInfo) o;
        // A null manufacturer or model on this object throws here.
        return manufacturer.equalsIgnoreCase(other.manufacturer) && model.equalsIgnoreCase(other.model);
    }

    @Override
    public int hashCode() {
        // Lower-cased to match equals, so "ABC"/"x1" and "abc"/"X1" share a hash.
        return (manufacturer.toLowerCase() + "/" + model.toLowerCase()).hashCode();
    }
}
