package com.elmedex.data.remote;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AuthRequestTest {

    /** The SIM's lower-case country code goes to the server as the country's name, as DeviceRepository fills it. */
    @Test
    public void countryFromTheSimIsSentAsItsName() {
        AlipayRequest request = new AlipayRequest("8986", "C4:BE:84:01:02:03", "plan");
        // The code goes in lower case, as the SIM gives it. Gson must turn the result into the
        // upper-case string "US".
        request.setCountry(com.f.a.a_2.getByCode("us", false));

        JsonObject json = new Gson().toJsonTree(request).getAsJsonObject();

        assertEquals("US", json.get("country").getAsString());
    }
}
