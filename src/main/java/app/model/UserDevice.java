/*
 * Gson model for a device entry whose JSON carries a creation time, id, name, serial number and
 * model, plus a message and a nested devices list of the same type. Only name, model and serial
 * number have setters. Getters return the raw fields, which stay null when a key is missing.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class UserDevice {

    @SerializedName("created_at")
    @Expose
    private String createdAt;
    /**
     * The JSON key id maps to deviceId; the boxed Integer is null when id is missing.
     */
    @SerializedName("id")
    @Expose
    private Integer deviceId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("serial_number")
    @Expose
    private String serialNumber;
    @SerializedName("model")
    @Expose
    private String model;


    @SerializedName("message")
    @Expose
    private String message;

    @SerializedName("devices")
    @Expose
    private List<UserDevice> devices = null;


    public final String getCreatedAt() {
        return createdAt;
    }

    public final Integer getDeviceId() {
        return deviceId;
    }


    public final String getModel() {
        return model;
    }

    public final String getName() {
        return name;
    }

    public final String getSerialNumber() {
        return serialNumber;
    }


    public final void setModel(String str) {
        this.model = str;
    }

    public final void setName(String str) {
        this.name = str;
    }


    public final void setSerialNumber(String str) {
        this.serialNumber = str;
    }

}
