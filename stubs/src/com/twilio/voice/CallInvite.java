// Stand-in for com.twilio.voice.CallInvite (Twilio Programmable Voice): an incoming call read from a push by
// Voice.handleMessage. There is no Twilio cloud here, so accept() gives a call that connects at once and reject()
// has no one to tell.
package com.twilio.voice;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

public class CallInvite implements Parcelable {
    private final String callSid;
    private final String from;
    private final String stirStatus;
    private final Map<String, String> customParameters;

    CallInvite(String callSid, String from, String stirStatus, Map<String, String> customParameters) {
        this.callSid = callSid;
        this.from = from;
        this.stirStatus = stirStatus;
        this.customParameters = customParameters;
    }

    public String getCallSid() {
        return callSid;
    }

    public String getFrom() {
        return from;
    }

    public CallerInfo getCallerInfo() {
        return new CallerInfo(stirStatus == null ? null : stirStatus.startsWith("TN-Validation-Passed"));
    }

    public Map<String, String> getCustomParameters() {
        return customParameters;
    }

    /**
     * The context goes unused in this stub, while the real SDK needs it to set up the call.
     */
    public Call accept(Context context, Call.Listener listener) {
        Call call = new Call(listener);
        call.start(false);
        return call;
    }

    public void reject(Context context) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(callSid);
        out.writeString(from);
        out.writeString(stirStatus);
        Bundle params = new Bundle();
        for (Map.Entry<String, String> entry : customParameters.entrySet()) params.putString(entry.getKey(), entry.getValue());
        out.writeBundle(params);
    }

    public static final Creator<CallInvite> CREATOR = new Creator<CallInvite>() {
        @Override
        public CallInvite createFromParcel(Parcel in) {
            String callSid = in.readString();
            String from = in.readString();
            String stirStatus = in.readString();
            Bundle params = in.readBundle(CallInvite.class.getClassLoader());
            Map<String, String> customParameters = new HashMap<>();
            for (String key : params.keySet()) customParameters.put(key, params.getString(key));
            return new CallInvite(callSid, from, stirStatus, customParameters);
        }

        @Override
        public CallInvite[] newArray(int size) {
            return new CallInvite[size];
        }
    };
}
