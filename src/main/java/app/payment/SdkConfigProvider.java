/*
 * Builds the request for the "sdkConfig"/"obtain" action at API version 5.0.0 and always reports
 * itself enabled. buildRequestBody adds the session parameters to the request parameters, then
 * lets the base class serialize them.
 */
package app.payment;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import request.BaseRequest;
import session.RequestSession;
import util.LogUtil;
import util.ParamsUtil;

public class SdkConfigProvider extends BaseRequest {
    @Override
    public String buildRequestBody(RequestSession ctx, HashMap<String, String> extraHeaders, HashMap<String, String> params) throws JSONException {
        // When params is non-null, the session entries are written into the caller's own map, and
        // a session key with the same name as a caller key overwrites it. A null params starts
        // from an empty map.
        HashMap<String, String> enrichedParams;
        if (params == null) {
            enrichedParams = new HashMap<>();
        } else {
            enrichedParams = params;
        }
        enrichedParams.putAll(ParamsUtil.getSessionParams(ctx));
        LogUtil.log("mspl", "cf " + enrichedParams);
        return super.buildRequestBody(ctx, extraHeaders, enrichedParams);
    }

    @Override
    public JSONObject getAction() throws JSONException {
        return BaseRequest.createAction("sdkConfig", "obtain");
    }

    @Override
    public String getApiVersion() {
        return "5.0.0";
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
