package cn.selnorex.presenter.store;

/**
 * Description: LocalStore 中 key 需要在这里实现 interface LocalStoreField
 * 这样方便统一管理 key
 */

public interface LocalStoreField {

    String KEY_RIDE_LOCATION_INFO = "ride_location_info";
    String KEY_RIDE_LIST = "ride_list";
    String KEY_RIDE_INFO = "ride_info";
}
