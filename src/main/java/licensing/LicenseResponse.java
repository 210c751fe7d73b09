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

    public static class Data {
        private Integer id;

        public Integer getId() {
            return id;
        }
    }
}
