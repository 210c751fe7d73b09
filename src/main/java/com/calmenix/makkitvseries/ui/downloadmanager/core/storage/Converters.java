/*
 * Room type converters that store UUIDs and URIs as their string forms and read them back; null
 * passes through as null both ways.
 */
package com.calmenix.makkitvseries.ui.downloadmanager.core.storage;

import android.net.Uri;

import androidx.room.TypeConverter;

import java.util.UUID;

public final class Converters {

    @TypeConverter
    public static String fromUuid(UUID uuid) {
        return uuid == null ? null : uuid.toString();
    }

    @TypeConverter
    public static UUID toUuid(String value) {
        // A string that is not a valid UUID makes UUID.fromString throw IllegalArgumentException.
        return value == null ? null : UUID.fromString(value);
    }

    @TypeConverter
    public static String fromUri(Uri uri) {
        return uri == null ? null : uri.toString();
    }

    @TypeConverter
    public static Uri toUri(String value) {
        return value == null ? null : Uri.parse(value);
    }
}
