/*
 * Models one touristic_objects row with private fields reached through getter and setter pairs,
 * which Room uses to read and write each column, while a second constructor copies the current row
 * of a Cursor column by column. Room builds instances through the empty constructor because the
 * Cursor one carries @Ignore. Numbers are read with getInt or getDouble and text with getString.
 * Only min_age is boxed, so an absent or NULL value can stay null.
 */
package com.syrivan.skitudelibrary.databaseroom.rtdata.objects;

import android.database.Cursor;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/** A touristic object of the resort (`touristic_objects`); the Cursor constructor reads the legacy SQLite table. */
@Entity(tableName = "touristic_objects")
public class RtData_TouristicObjects {
    /**
     * Primary key of touristic_objects. As a plain int it reads 0 when a cursor row had no id
     * column.
     */
    @PrimaryKey
    private int id;
    /**
     * Kept apart from id: the constructor copies it only from an original_id column and never
     * derives it from the primary key.
     */
    private int original_id;
    private String origin;
    private String category;
    private String selection;
    private String name;
    /**
     * Every _i18n field is held as one plain string, and this class picks no language from it and
     * returns it exactly as read.
     */
    private String name_i18n;
    private String zone;
    private String type;
    private String default_language;
    private String address;
    /**
     * Latitude and longitude stay 0.0 when the cursor has no lat or lon column, so a point at 0,0
     * looks the same as an unknown position.
     */
    private double lat;
    private double lon;
    private String start_date;
    private String end_date;
    /**
     * priority and weight are primitives, so an absent column gives 0 rather than a missing value,
     * and no ordering is applied here.
     */
    private int priority;
    private int weight;
    private String timeofyear;
    private String include_apps;
    private String images;
    private String phone_i18n;
    private String other_phone_i18n;
    private String email_i18n;
    private String other_email_i18n;
    private String web_link;
    private String reservation_link;
    private String description;
    private String services_tags;
    private String equipments_tags;
    private String comfort_tags;
    private String accessibility_tags;
    private String rates;
    private String payments_mode_tags;
    private String schedule;
    private String state;
    private String ride_thrill_i18n;
    private String ride_audience_i18n;
    /**
     * Heights are stored as text copied with getString, and this class does not convert them to
     * numbers.
     */
    private String min_height;
    private String max_height;
    /**
     * The only boxed number: null means the min_age column was absent or held NULL, unlike the int
     * fields, which fall back to 0.
     */
    private Integer min_age;
    private String tickets;
    private String highlight_i18n;
    private String requirements;

    /**
     * Room creates instances through this empty constructor and then fills each column through the
     * matching setter, so every field starts at null, 0 or 0.0.
     */
    public RtData_TouristicObjects() {
    }

    @Ignore
    public RtData_TouristicObjects(Cursor cursor) {
        // The cursor must already sit on a row. Columns are matched by name, so their order in the
        // query does not matter and unknown extra columns are skipped.
        int i;
        // getColumnIndex gives -1 for a name the cursor lacks, so each >= 0 test skips that read
        // and the field keeps its default. For example, a query without weight leaves weight at 0.
        if ((i = cursor.getColumnIndex("id")) >= 0) id = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("original_id")) >= 0) original_id = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("origin")) >= 0) origin = cursor.getString(i);
        if ((i = cursor.getColumnIndex("category")) >= 0) category = cursor.getString(i);
        if ((i = cursor.getColumnIndex("selection")) >= 0) selection = cursor.getString(i);
        if ((i = cursor.getColumnIndex("name")) >= 0) name = cursor.getString(i);
        if ((i = cursor.getColumnIndex("name_i18n")) >= 0) name_i18n = cursor.getString(i);
        if ((i = cursor.getColumnIndex("zone")) >= 0) zone = cursor.getString(i);
        if ((i = cursor.getColumnIndex("type")) >= 0) type = cursor.getString(i);
        if ((i = cursor.getColumnIndex("default_language")) >= 0) default_language = cursor.getString(i);
        if ((i = cursor.getColumnIndex("address")) >= 0) address = cursor.getString(i);
        // Coordinates use getDouble so their fractional part is kept.
        if ((i = cursor.getColumnIndex("lat")) >= 0) lat = cursor.getDouble(i);
        if ((i = cursor.getColumnIndex("lon")) >= 0) lon = cursor.getDouble(i);
        if ((i = cursor.getColumnIndex("start_date")) >= 0) start_date = cursor.getString(i);
        if ((i = cursor.getColumnIndex("end_date")) >= 0) end_date = cursor.getString(i);
        if ((i = cursor.getColumnIndex("priority")) >= 0) priority = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("weight")) >= 0) weight = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("timeofyear")) >= 0) timeofyear = cursor.getString(i);
        if ((i = cursor.getColumnIndex("include_apps")) >= 0) include_apps = cursor.getString(i);
        if ((i = cursor.getColumnIndex("images")) >= 0) images = cursor.getString(i);
        if ((i = cursor.getColumnIndex("phone_i18n")) >= 0) phone_i18n = cursor.getString(i);
        if ((i = cursor.getColumnIndex("other_phone_i18n")) >= 0) other_phone_i18n = cursor.getString(i);
        if ((i = cursor.getColumnIndex("email_i18n")) >= 0) email_i18n = cursor.getString(i);
        if ((i = cursor.getColumnIndex("other_email_i18n")) >= 0) other_email_i18n = cursor.getString(i);
        if ((i = cursor.getColumnIndex("web_link")) >= 0) web_link = cursor.getString(i);
        if ((i = cursor.getColumnIndex("reservation_link")) >= 0) reservation_link = cursor.getString(i);
        if ((i = cursor.getColumnIndex("description")) >= 0) description = cursor.getString(i);
        if ((i = cursor.getColumnIndex("services_tags")) >= 0) services_tags = cursor.getString(i);
        if ((i = cursor.getColumnIndex("equipments_tags")) >= 0) equipments_tags = cursor.getString(i);
        if ((i = cursor.getColumnIndex("comfort_tags")) >= 0) comfort_tags = cursor.getString(i);
        if ((i = cursor.getColumnIndex("accessibility_tags")) >= 0) accessibility_tags = cursor.getString(i);
        if ((i = cursor.getColumnIndex("rates")) >= 0) rates = cursor.getString(i);
        if ((i = cursor.getColumnIndex("payments_mode_tags")) >= 0) payments_mode_tags = cursor.getString(i);
        if ((i = cursor.getColumnIndex("schedule")) >= 0) schedule = cursor.getString(i);
        if ((i = cursor.getColumnIndex("state")) >= 0) state = cursor.getString(i);
        if ((i = cursor.getColumnIndex("ride_thrill_i18n")) >= 0) ride_thrill_i18n = cursor.getString(i);
        if ((i = cursor.getColumnIndex("ride_audience_i18n")) >= 0) ride_audience_i18n = cursor.getString(i);
        if ((i = cursor.getColumnIndex("min_height")) >= 0) min_height = cursor.getString(i);
        if ((i = cursor.getColumnIndex("max_height")) >= 0) max_height = cursor.getString(i);
        // Only this column is checked with isNull. A NULL min_age leaves the field null, while the
        // int columns above take whatever getInt returns for NULL.
        if ((i = cursor.getColumnIndex("min_age")) >= 0 && !cursor.isNull(i)) min_age = cursor.getInt(i);
        if ((i = cursor.getColumnIndex("tickets")) >= 0) tickets = cursor.getString(i);
        if ((i = cursor.getColumnIndex("highlight_i18n")) >= 0) highlight_i18n = cursor.getString(i);
        if ((i = cursor.getColumnIndex("requirements")) >= 0) requirements = cursor.getString(i);
    }

    /**
     * Room reads and writes the private id through this pair, matched by name to the field.
     * Renaming one without the other breaks that match at compile time.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Accessor names keep the field's underscores, which is how Room ties getOriginal_id and
     * setOriginal_id to original_id.
     */
    public int getOriginal_id() {
        return original_id;
    }

    public void setOriginal_id(int original_id) {
        this.original_id = original_id;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getSelection() {
        return selection;
    }

    public void setSelection(String selection) {
        this.selection = selection;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_i18n() {
        return name_i18n;
    }

    public void setName_i18n(String name_i18n) {
        this.name_i18n = name_i18n;
    }

    public String getZone() {
        return zone;
    }

    public void setZone(String zone) {
        this.zone = zone;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDefault_language() {
        return default_language;
    }

    public void setDefault_language(String default_language) {
        this.default_language = default_language;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns 0.0 when neither Room nor the cursor supplied a latitude.
     */
    public double getLat() {
        return lat;
    }

    /**
     * Values are stored as given; nothing here limits them to the -90 to 90 range.
     */
    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    /**
     * Dates come back as the raw strings that were stored, and nothing here parses or validates
     * their format.
     */
    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Values are stored as given, including negatives, and this class sets no range.
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getTimeofyear() {
        return timeofyear;
    }

    public void setTimeofyear(String timeofyear) {
        this.timeofyear = timeofyear;
    }

    public String getInclude_apps() {
        return include_apps;
    }

    public void setInclude_apps(String include_apps) {
        this.include_apps = include_apps;
    }

    /**
     * images is returned as one string exactly as read, and nothing here parses it.
     */
    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getPhone_i18n() {
        return phone_i18n;
    }

    public void setPhone_i18n(String phone_i18n) {
        this.phone_i18n = phone_i18n;
    }

    public String getOther_phone_i18n() {
        return other_phone_i18n;
    }

    public void setOther_phone_i18n(String other_phone_i18n) {
        this.other_phone_i18n = other_phone_i18n;
    }

    public String getEmail_i18n() {
        return email_i18n;
    }

    public void setEmail_i18n(String email_i18n) {
        this.email_i18n = email_i18n;
    }

    public String getOther_email_i18n() {
        return other_email_i18n;
    }

    public void setOther_email_i18n(String other_email_i18n) {
        this.other_email_i18n = other_email_i18n;
    }

    public String getWeb_link() {
        return web_link;
    }

    public void setWeb_link(String web_link) {
        this.web_link = web_link;
    }

    public String getReservation_link() {
        return reservation_link;
    }

    public void setReservation_link(String reservation_link) {
        this.reservation_link = reservation_link;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * The tag strings are returned unparsed, exactly as they were stored.
     */
    public String getServices_tags() {
        return services_tags;
    }

    public void setServices_tags(String services_tags) {
        this.services_tags = services_tags;
    }

    public String getEquipments_tags() {
        return equipments_tags;
    }

    public void setEquipments_tags(String equipments_tags) {
        this.equipments_tags = equipments_tags;
    }

    public String getComfort_tags() {
        return comfort_tags;
    }

    public void setComfort_tags(String comfort_tags) {
        this.comfort_tags = comfort_tags;
    }

    public String getAccessibility_tags() {
        return accessibility_tags;
    }

    public void setAccessibility_tags(String accessibility_tags) {
        this.accessibility_tags = accessibility_tags;
    }

    public String getRates() {
        return rates;
    }

    public void setRates(String rates) {
        this.rates = rates;
    }

    public String getPayments_mode_tags() {
        return payments_mode_tags;
    }

    public void setPayments_mode_tags(String payments_mode_tags) {
        this.payments_mode_tags = payments_mode_tags;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    /**
     * state is held as free text, and no allowed values are checked on get or set.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getRide_thrill_i18n() {
        return ride_thrill_i18n;
    }

    public void setRide_thrill_i18n(String ride_thrill_i18n) {
        this.ride_thrill_i18n = ride_thrill_i18n;
    }

    public String getRide_audience_i18n() {
        return ride_audience_i18n;
    }

    public void setRide_audience_i18n(String ride_audience_i18n) {
        this.ride_audience_i18n = ride_audience_i18n;
    }

    public String getMin_height() {
        return min_height;
    }

    public void setMin_height(String min_height) {
        this.min_height = min_height;
    }

    public String getMax_height() {
        return max_height;
    }

    public void setMax_height(String max_height) {
        this.max_height = max_height;
    }

    /**
     * May return null, so a caller that unboxes it into an int must check first or get a
     * NullPointerException.
     */
    public Integer getMin_age() {
        return min_age;
    }

    /**
     * Accepts null, which Room then writes as NULL in the min_age column.
     */
    public void setMin_age(Integer min_age) {
        this.min_age = min_age;
    }

    public String getTickets() {
        return tickets;
    }

    public void setTickets(String tickets) {
        this.tickets = tickets;
    }

    public String getHighlight_i18n() {
        return highlight_i18n;
    }

    public void setHighlight_i18n(String highlight_i18n) {
        this.highlight_i18n = highlight_i18n;
    }

    /**
     * Like the other accessors, returns the stored string without trimming or changing it.
     */
    public String getRequirements() {
        return requirements;
    }

    /**
     * No setter here checks its argument, so null or empty text is stored unchanged.
     */
    public void setRequirements(String requirements) {
        this.requirements = requirements;
    }
}
