/*
 * Holds one parsed push notification: a type, a text, and a position with accuracy and fix time.
 * parse reads the JSON object under "data" and returns null for a missing or unknown type or any
 * JSONException. It converts coordinates with LocationUtils.convertGpsToAmap unless they are
 * marked GCJ02. Serializable lets PushHandler pass the object as an intent extra.
 */
package com.elmedex.push;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.elmedex.util.LocationUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessage implements Serializable {

    /**
     * parse maps the JSON type codes 0 to 4 onto these constants in declared order.
     */
    public enum MessageType{sos, locate, arrival, flight, multiRegister}

    /**
     * After parse, latitude and longitude hold either the raw values (GCJ02 input) or the output
     * of convertGpsToAmap.
     */
    private double latitude;  //纬度
    private double longitude;  //经度
    private double accuracy;  //精度
    /**
     * Stays 0 when the payload has no locateTime.
     */
    private long locateTime;

    private String message;  //信息内容

    private MessageType type;

    public PushMessage() {

    }

    public double getLatitude() {
        return latitude;
    }
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }
    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getAccuracy() {
        return accuracy;
    }
    public void setAccuracy(double accuracy) {
        this.accuracy = accuracy;
    }

    public long getLocateTime() {
        return locateTime;
    }
    public void setLocateTime(long locateTime) {
        this.locateTime = locateTime;
    }

    public String getMessage() {
        return message;
    }
    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(MessageType type) {
        this.type = type;
    }
    public MessageType getType() {
        return type;
    }

    /**
     * Example: {"data":{"type":1,"latitude":a,"longitude":b}} gives a locate message with
     * converted coordinates, accuracy 0, locateTime 0 and message "". Exceptions other than
     * JSONException are not caught here.
     */
    public static PushMessage parse(Context context, String content){
        PushMessage message = new PushMessage();
        try {
            JSONObject topObject = new JSONObject(content);
            // A root without a "data" object throws JSONException, so the method returns null.
            JSONObject jsonObject = topObject.getJSONObject("data");
            if(jsonObject.has("type")){
                // A type value outside 0 to 4 leaves type null, which makes parse return null.
                if(jsonObject.getInt("type") == 0){
                    message.type = MessageType.sos;
                }else if(jsonObject.getInt("type") == 1){
                    message.type = MessageType.locate;
                }else if(jsonObject.getInt("type") == 2){
                    message.type = MessageType.arrival;
                }else if(jsonObject.getInt("type") == 3){
                    message.type = MessageType.flight;
                }else if(jsonObject.getInt("type") == 4){
                    message.type = MessageType.multiRegister;
                }
            }

            if((message.type == null)){
                return null;
            }
            // Missing coordinates default to 0, and the non-GCJ02 branch still passes those zeros
            // through convertGpsToAmap.
            double latitude = jsonObject.has("latitude") ? jsonObject.getDouble("latitude") : 0;
            double longitude = jsonObject.has("longitude") ? jsonObject.getDouble("longitude") : 0;
            double accuracy  = jsonObject.has("accuracy") ? jsonObject.getDouble("accuracy") : 0;
            String text = jsonObject.has("message") ? jsonObject.getString("message") : "";
            if(jsonObject.has("locateTime"))message.setLocateTime(jsonObject.getLong("locateTime"));

            // Only the exact string "GCJ02" skips conversion; any other or missing locationType
            // goes through convertGpsToAmap.
            if(jsonObject.has("locationType") && jsonObject.getString("locationType").equals("GCJ02")){
                message.setLatitude(latitude);
                message.setLongitude(longitude);
            }else {
                LatLng latLng = LocationUtils.convertGpsToAmap(context, latitude, longitude);
                message.setLatitude(latLng.latitude);
                message.setLongitude(latLng.longitude);
            }
            message.setAccuracy(accuracy);
            message.setMessage(text);

        } catch (JSONException e) {
            e.printStackTrace();
            message = null;
        }
        return message;
    }

}
