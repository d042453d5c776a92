package cn.selnorex.iting.data;

/**
 * Constants shared by screens and services, reached as PublicConstant.Companion.getXxx().
 */
public class PublicConstant {

    /**
     * The only instance, since the constructor is private; Java callers reach the values through
     * this field.
     */
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Key the weather look-ups send. The service's key is not part of this checkout, so none
         * is sent.
         */
        private final String WEATHER_LIST_KEY = "";
        /**
         * SP key of the id of the custom watch face last sent to the watch.
         */
        private final String SP_WATCH_FACE_CURRENT_CUSTOM_ID = "sp_watch_face_current_custom_id";

        private Companion() {
        }

        public String getWEATHER_LIST_KEY() {
            return WEATHER_LIST_KEY;
        }

        /**
         * The saved id is stored and read under this key; renaming it loses what is stored.
         */
        public String getSP_WATCH_FACE_CURRENT_CUSTOM_ID() {
            return SP_WATCH_FACE_CURRENT_CUSTOM_ID;
        }
    }
}
