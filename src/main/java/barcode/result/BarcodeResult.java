/*
 * Wraps a decoder's DecodeResult so that callers see its geometry in their own coordinate space
 * and get its typed payloads through one object. The constructor takes the source's bounding box
 * and corner points and passes them through MatrixTransforms when a matrix is given, then stores
 * them. Every payload getter, such as SMS, contact, Wi-Fi, URL or calendar event, delegates
 * straight to the wrapped result. Only two getters add logic: getFormat maps some values to -1,
 * and getRawBytes hands out a copy. The nested static classes are plain value holders for those
 * payload kinds, with final fields set once in their constructors.
 */
package barcode.result;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;

import java.util.Arrays;
import java.util.List;

import decoder.DecodeResult;
import geometry.MatrixTransforms;
import preconditions.NullChecks;

public class BarcodeResult {

    /**
     * Backs every delegating getter, so payload values are read from the decoder result on each
     * call rather than captured at construction.
     */
    private final DecodeResult result;
    /**
     * Either the source's box after the matrix mapping, or the source's box unchanged when the
     * matrix is null; null when the source reports none.
     */
    private final Rect boundingBox;
    /**
     * Same rule as boundingBox: the source's corner array, mapped when a matrix is given, or null
     * when the source has none.
     */
    private final Point[] points;

    /**
     * A null matrix is allowed and simply skips both mappings, so the stored geometry stays in the
     * decoder's coordinates.
     */
    public BarcodeResult(DecodeResult source, Matrix matrix) {
        result = NullChecks.checkNotNull(source);

        // The return value of transformRect is not used, so the object stored below is the same
        // Rect instance the source returned.
        Rect rect = source.getBoundingBox();
        if (rect != null && matrix != null) {
            MatrixTransforms.transformRect(rect, matrix);
        }
        boundingBox = rect;

        // The corners are handled the same way as the box, and each null check is separate, so a
        // result can have a box but no corners or the other way round.
        Point[] corners = source.getCornerPoints();
        if (corners != null && matrix != null) {
            MatrixTransforms.transformPoints(corners, matrix);
        }
        points = corners;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public Sms getSms() {
        return result.getSms();
    }

    public ContactInfo getContactInfo() {
        return result.getContactInfo();
    }

    /**
     * Returns the stored array itself, not a copy as getRawBytes does, so a caller that edits
     * these points changes what later callers see.
     */
    public Point[] getCornerPoints() {
        return points;
    }

    public String getText() {
        return result.getText();
    }

    public CalendarEvent getCalendarEvent() {
        return result.getCalendarEvent();
    }

    public PhoneNumber getPhoneNumber() {
        return result.getPhoneNumber();
    }

    // Formats above 4096 and format 0 are reported as -1.
    public int getFormat() {
        // Only values from 1 to 4096 and all negative values pass through: 4096 stays 4096, 0
        // becomes -1, 8192 becomes -1, and -5 stays -5 because it is not above 4096 and not 0.
        int format = result.getFormat();
        if (format <= 4096) {
            if (format == 0) {
                format = -1;
            }
        } else {
            format = -1;
        }

        return format;
    }

    public GeoPoint getGeoPoint() {
        return result.getGeoPoint();
    }

    public Note getNote() {
        return result.getNote();
    }

    public byte[] getRawBytes() {
        // A null array from the decoder is returned as null without copying.
        byte[] bytes = result.getRawBytes();

        if (bytes != null) {
            // The copy keeps callers from changing the byte array held by the wrapped decoder
            // result.
            bytes = Arrays.copyOf(bytes, bytes.length);
        }

        return bytes;
    }

    public String getDisplayValue() {
        return result.getDisplayValue();
    }

    public EmailAddress getEmailAddress() {
        return result.getEmailAddress();
    }

    public UrlInfo getUrl() {
        return result.getUrl();
    }

    public int getOrientation() {
        return result.getOrientation();
    }

    public WifiInfo getWifi() {
        return result.getWifi();
    }

    /**
     * Wi-Fi payload holding the network name, password and an integer encryption type, each stored
     * exactly as passed with no checks.
     */
    public static class WifiInfo {

        private final String ssid;
        private final String password;
        private final int encryptionType;

        public WifiInfo(String ssid, String password, int encryptionType) {
            this.ssid = ssid;
            this.password = password;
            this.encryptionType = encryptionType;
        }

        public int getEncryptionType() {
            return encryptionType;
        }

        public String getPassword() {
            return password;
        }

        public String getSsid() {
            return ssid;
        }

    }

    /**
     * Link payload pairing an optional title with the URL text, both stored as given.
     */
    public static class UrlInfo {

        private final String title;
        private final String url;

        public UrlInfo(String title, String url) {
            this.title = title;
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

    }

    /**
     * Email payload with an address and a subject line, both stored as given and possibly null.
     */
    public static class EmailAddress {

        private final String address;
        private final String subject;

        public EmailAddress(String address, String subject) {
            this.address = address;
            this.subject = subject;
        }

        public String getAddress() {
            return address;
        }

        public String getSubject() {
            return subject;
        }
    }

    /**
     * Free-text note with an integer priority, whose range is not checked here.
     */
    public static class Note {

        private final String text;
        private final int priority;

        public Note(String text, int priority) {
            this.text = text;
            this.priority = priority;
        }

        public String getText() {
            return text;
        }

        public int getPriority() {
            return priority;
        }

    }

    /**
     * Geographic coordinate pair; neither latitude nor longitude is range-checked, so any double,
     * NaN included, is kept.
     */
    public static class GeoPoint {

        private final double latitude;
        private final double longitude;

        public GeoPoint(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

    }

    /**
     * A phone entry: the integer type plus the number, the name and the label strings, all
     * returned unchanged by the getters.
     */
    public static class PhoneNumber {

        private final int type;
        private final String number;
        private final String name;
        private final String label;

        public PhoneNumber(int type, String number, String name, String label) {
            this.type = type;
            this.number = number;
            this.name = name;
            this.label = label;
        }

        public String getNumber() {
            return number;
        }

        public String getLabel() {
            return label;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

    }

    /**
     * Pairs an integer kind with an array of tag strings.
     */
    public static class Category {

        private final int kind;
        private final String[] tags;

        public Category(int kind, String[] tags) {
            this.kind = kind;
            // The array is stored by reference and getTags returns that same reference, so edits
            // made through either side are shared.
            this.tags = tags;
        }

        public String[] getTags() {
            return tags;
        }

        public int getKind() {
            return kind;
        }

    }

    /**
     * Stores eight cell values, but only operatorName has a getter, so the other seven cannot be
     * read from outside this class.
     */
    public static class CellInfo {

        private final int cellId;
        private final int lac;
        private final int mcc;
        private final int mnc;
        private final int signal;
        private final int type;
        private final boolean roaming;
        private final String operatorName;

        public CellInfo(int cellId, int lac, int mcc, int mnc, int signal, int type, boolean roaming, String operatorName) {
            this.cellId = cellId;
            this.lac = lac;
            this.mcc = mcc;
            this.mnc = mnc;
            this.signal = signal;
            this.type = type;
            this.roaming = roaming;
            this.operatorName = operatorName;
        }

        public String getOperatorName() {
            return operatorName;
        }

    }

    /**
     * Message payload with sender, recipient, body, subject and a via string, plus the cells at
     * each end.
     */
    public static class Sms {

        private final String from;
        private final String body;
        private final String subject;
        private final String to;
        private final String via;
        /**
         * Either cell may be null, because the constructor stores whatever it receives.
         */
        private final CellInfo senderCell;
        private final CellInfo receiverCell;

        public Sms(String from, String body, String subject, String to, String via, CellInfo senderCell, CellInfo receiverCell) {
            this.from = from;
            this.body = body;
            this.subject = subject;
            this.to = to;
            this.via = via;
            this.senderCell = senderCell;
            this.receiverCell = receiverCell;
        }

        public String getBody() {
            return body;
        }

        public CellInfo getReceiverCell() {
            return receiverCell;
        }

        public String getSubject() {
            return subject;
        }

        public String getTo() {
            return to;
        }

        public CellInfo getSenderCell() {
            return senderCell;
        }

        public String getVia() {
            return via;
        }

        public String getFrom() {
            return from;
        }

    }

    /**
     * Contact payload built from an address, a name, an organization and four lists.
     */
    public static class ContactInfo {

        private final Address address;
        private final String name;
        private final String organization;
        private final List<Note> notes;
        private final List<PhoneNumber> phoneNumbers;
        private final List<String> urls;
        private final List<Category> categories;

        public ContactInfo(Address address, String name, String organization, List<Note> notes, List<PhoneNumber> phoneNumbers, List<String> urls, List<Category> categories) {
            // The lists are stored and returned by reference without copying, so changes made to a
            // list after construction show through the getters.
            this.address = address;
            this.name = name;
            this.organization = organization;
            this.notes = notes;
            this.phoneNumbers = phoneNumbers;
            this.urls = urls;
            this.categories = categories;
        }

        public List<Category> getCategories() {
            return categories;
        }

        public List<PhoneNumber> getPhoneNumbers() {
            return phoneNumbers;
        }

        public Address getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public List<Note> getNotes() {
            return notes;
        }

        public String getOrganization() {
            return organization;
        }

        public List<String> getUrls() {
            return urls;
        }
    }

    /**
     * Calendar payload whose fourteen fields are all strings, dates and recurrence included, kept
     * as text with no parsing or validation.
     */
    public static class CalendarEvent {

        private final String summary;
        private final String organizer;
        private final String stampDate;
        private final String category;
        private final String uid;
        private final String description;
        private final String end;
        private final String start;
        private final String location;
        private final String attendees;
        private final String recurrence;
        private final String timeZone;
        private final String status;
        private final String revision;


        /**
         * Parameters are positional and all of type String, and end comes before start, so passing
         * them in a different order compiles but stores the values in the wrong fields.
         */
        public CalendarEvent(String summary, String organizer, String stampDate, String category, String uid, String description, String end, String start, String location, String attendees, String recurrence, String timeZone, String status, String revision) {
            this.summary = summary;
            this.organizer = organizer;
            this.stampDate = stampDate;
            this.category = category;
            this.uid = uid;
            this.description = description;
            this.end = end;
            this.start = start;
            this.location = location;
            this.attendees = attendees;
            this.recurrence = recurrence;
            this.timeZone = timeZone;
            this.status = status;
            this.revision = revision;
        }

        public String getEnd() {
            return end;
        }

        public String getStart() {
            return start;
        }

        public String getDescription() {
            return description;
        }

        public String getLocation() {
            return location;
        }

        public String getStatus() {
            return status;
        }

        public String getSummary() {
            return summary;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public String getOrganizer() {
            return organizer;
        }

        public String getUid() {
            return uid;
        }

        public String getRecurrence() {
            return recurrence;
        }

        public String getRevision() {
            return revision;
        }

        public String getCategory() {
            return category;
        }

        public String getAttendees() {
            return attendees;
        }

        public String getStampDate() {
            return stampDate;
        }

    }

    /**
     * Postal address whose seven parts are all strings, stored exactly as given.
     */
    public static class Address {

        private final String street;
        private final String locality;
        private final String country;
        private final String city;
        private final String region;
        private final String postalCode;
        private final String tag;

        /**
         * Locality, country and city come in that order, before region, so take care with the
         * argument order, because every parameter is a String and a swap still compiles.
         */
        public Address(String street, String locality, String country, String city, String region, String postalCode, String tag) {
            this.street = street;
            this.locality = locality;
            this.country = country;
            this.city = city;
            this.region = region;
            this.postalCode = postalCode;
            this.tag = tag;
        }

        public String getCity() {
            return city;
        }

        public String getStreet() {
            return street;
        }

        public String getPostalCode() {
            return postalCode;
        }

        public String getRegion() {
            return region;
        }

        public String getCountry() {
            return country;
        }

        public String getLocality() {
            return locality;
        }

        public String getTag() {
            return tag;
        }

    }

}
