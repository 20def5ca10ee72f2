package decoder;

import android.graphics.Point;
import android.graphics.Rect;

import barcode.result.BarcodeResult;

/**
 * What a decoder hands to BarcodeResult: the geometry in source coordinates, the content and the
 * typed payloads. The library's caller implements it.
 */
public interface DecodeResult {

    Rect getBoundingBox();

    Point[] getCornerPoints();

    String getText();

    String getDisplayValue();

    int getFormat();

    int getOrientation();

    byte[] getRawBytes();

    BarcodeResult.Sms getSms();

    BarcodeResult.ContactInfo getContactInfo();

    BarcodeResult.CalendarEvent getCalendarEvent();

    BarcodeResult.PhoneNumber getPhoneNumber();

    BarcodeResult.GeoPoint getGeoPoint();

    BarcodeResult.Note getNote();

    BarcodeResult.EmailAddress getEmailAddress();

    BarcodeResult.UrlInfo getUrl();

    BarcodeResult.WifiInfo getWifi();
}
