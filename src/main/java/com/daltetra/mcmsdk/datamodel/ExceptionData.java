/*
 * Collects an uncaught exception's name, message and stack through setters, then serializes them
 * with the app id into one XML document. The root element is "exception", with children in a fixed
 * order: appId, device, os, date, name, message, stack. Device, OS release and date are read when
 * serialization runs, not when the object is built.
 */
package com.daltetra.mcmsdk.datamodel;

import android.content.Context;
import android.os.Build;
import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.StringWriter;

/**
 * Datos de una excepcion no capturada
 */
public class ExceptionData {

    private String mAppId;
    private String mStack;
    private String mMessage;
    private String mNameException;

    public ExceptionData(Context pContext) {
        this.mAppId = pContext.getPackageName();
    }

    public void setmStack(String mStack) {
        this.mStack = mStack;
    }

    public void setmMessage(String mMessage) {
        this.mMessage = mMessage;
    }

    public void setmNameException(String mNameException) {
        this.mNameException = mNameException;
    }

    /**
     * Any serializer failure propagates as an Exception to the caller.
     */
    public String serializeExceptionToXML() throws Exception {
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        serializer.setOutput(writer);
        // Declares UTF-8 encoding and standalone="yes".
        serializer.startDocument("UTF-8", true);
        serializer.startTag("", "exception");
        tag(serializer, "appId", mAppId);
        tag(serializer, "device", Build.MODEL);
        tag(serializer, "os", Build.VERSION.RELEASE);
        // Epoch milliseconds at serialization time, which may be later than when the exception
        // happened.
        tag(serializer, "date", String.valueOf(System.currentTimeMillis()));
        tag(serializer, "name", mNameException);
        tag(serializer, "message", mMessage);
        tag(serializer, "stack", mStack);
        serializer.endTag("", "exception");
        serializer.endDocument();
        return writer.toString();
    }

    /**
     * A null value yields an empty element, so all seven children are always present. Example:
     * with no message set, an empty message element is still written.
     */
    private static void tag(XmlSerializer pSerializer, String pName, String pValue) throws Exception {
        pSerializer.startTag("", pName);
        if (pValue != null) {
            pSerializer.text(pValue);
        }
        pSerializer.endTag("", pName);
    }
}
