/*
 * Bound device type strings. BlueToothDevice compares the type stored by SharedPreferenceService
 * against these with equals, so each value must match the stored string exactly, including case
 * and suffix.
 */
package cn.selnorex.presenter.device;

public interface DeviceType
{

    String LEMOVT_P02A = "P02A_LEMOVT";
    String LEMOVT_P03A = "P03A_LEMOVT";
    String LEMOVT_P03B = "P03B_LEMOVT";
    String LeMovt_T51 = "T51_LEMOVT";
    String L42AP = "42AP";
    String LEMOVT_P01A = "P01A_LEMOVT";
    String FG_P01A = "P01A-FG";
    String L42PP = "L42PP_LEMOVT";
    String W04D = "W04D";
    String X11 = "X11";
    String S12 = "S12";
    String S11 = "S11";
    String T11 = "T11";
    String S13 = "S13";
    String S14 = "S14";
    String S21 = "S21";
    String S22 = "S22";
    String Y2 = "Y2";
    String Y3 = "Y3";
    String LeMovt_W1 = "LeMovt_W1";
    String Squarz_L42A = "L42A+_SRO";
    String Finfit_L42A = "L42A+_HB";
}
