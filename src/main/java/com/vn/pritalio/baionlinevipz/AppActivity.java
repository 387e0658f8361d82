/*
 * Gets the util layer ready when the activity is created. It stores this activity as
 * DeviceIDInterface's static context, then creates and initialises a FacebookInterface. Every
 * activity result is forwarded to that FacebookInterface, which is how the login screen's answer
 * gets back.
 */
package com.vn.pritalio.baionlinevipz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import util.DeviceIDInterface;
import util.FacebookInterface;

/**
 * Launcher activity: readies the util layer for the native engine's calls.
 */
public class AppActivity extends Activity {

    FacebookInterface facebookInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DeviceIDInterface.context = this;
        facebookInterface = new FacebookInterface(this);
        facebookInterface.initSdk();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        facebookInterface.handleActivityResult(requestCode, resultCode, data);
    }
}
