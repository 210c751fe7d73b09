package licensing;

/**
 * The licence server's answer to a purchase-code check: the item the code was bought for and the
 * value the app stores as the verified code.
 */
public class LicenseResponse {

    private Data data;
    private String value;

    public Data getData() {
        return data;
    }

    public String getValue() {
        return value;
    }

    /** The names the discover screen's observer reads the item and the code by. */
    public Data getItem() {
        return data;
    }

    public String getCode() {
        return value;
    }

    public static class Data {
        private Integer id;

        public Integer getId() {
            return id;
        }
    }
}
