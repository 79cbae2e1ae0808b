/*
 * Builds a ClientInfo describing the app and device from the system, device and application data
 * held by the Tracker instance. Each call copies selected fields into a new ClientInfo, so every
 * caller gets a separate object.
 */
package app.data.repository;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.ApplicationClientData;
import com.daltetra.mcmsdk.datamodel.DeviceFeaturesData;
import com.daltetra.mcmsdk.datamodel.MobileSystemData;
import com.syvino.nationalexpress.NXApplication;

import app.domain.gateway.Holder;
import model.ClientInfo;

public class ClientInfoSource implements Holder {
    @Override
    public ClientInfo get() {
        Tracker tracker = Tracker.getInstance(NXApplication.getInstance());
        MobileSystemData mobileSystemData = tracker.getmSystem();
        DeviceFeaturesData deviceFeaturesData = tracker.getmDevice();
        ApplicationClientData applicationClientData = tracker.getmApplication();

        ClientInfo clientInfo = new ClientInfo();
        clientInfo.setAppId(applicationClientData.getmAppId());
        clientInfo.setDeviceBrand(deviceFeaturesData.getmDeviceBrand());
        // The device type is a fixed value here; the tracker is not consulted for it.
        clientInfo.setDeviceType("ANDROID_APP");
        clientInfo.setDeviceModel(deviceFeaturesData.getmDeviceModel());
        clientInfo.setOsVersion(mobileSystemData.getmOSVersion());
        clientInfo.setDeviceUdid(deviceFeaturesData.getmDeviceUDID());
        clientInfo.setAppVersion(applicationClientData.getmAppVersion());
        // Consumers of a ClientInfo from this source must cope with a null push token.
        clientInfo.setPushToken(null);
        return clientInfo;
    }
}
