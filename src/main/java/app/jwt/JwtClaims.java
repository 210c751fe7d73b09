/*
 * Holds a JWT claim set as an insertion-ordered map copied from the caller's map, and bases
 * equality and hashing on that map. getAudience reads the "aud" claim as a list of strings and
 * returns it read-only, throwing ParseException when the type is wrong. toString builds JSON from
 * the claims: dates become epoch seconds, null values are dropped, and "aud" is written as a
 * single string when it has exactly one entry. RESERVED_CLAIMS lists the seven registered claim
 * names.
 */
package app.jwt;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import json.JsonSerializer;
import json.JsonStyle;

public final class JwtClaims implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * This map is filled in the constructor from a copy, so later changes to the map that was
     * passed in are not seen here.
     */
    public final LinkedHashMap claims;
    public static final Set<String> RESERVED_CLAIMS;

    public JwtClaims(LinkedHashMap linkedHashMap) {
        LinkedHashMap linkedHashMap2 = new LinkedHashMap();
        this.claims = linkedHashMap2;
        linkedHashMap2.putAll(linkedHashMap);
    }

    public final List getAudience() throws ParseException {
        String[] audience;
        LinkedHashMap linkedHashMap = this.claims;
        if (linkedHashMap.get("aud") == null) {
            audience = null;
        } else {
            List list;
            try {
                // The cast throws ClassCastException for a String or any other non-List value, and
                // that becomes a ParseException with error offset 0.
                list = (List) linkedHashMap.get("aud");
            } catch (ClassCastException unused) {
                throw new ParseException("The aud claim is not a list / JSON array", 0);
            }
            int size = list.size();
            audience = new String[size];
            for (int i = 0; i < size; i++) {
                try {
                    // Every element must be a String. One number, such as 5, fails the cast and
                    // the whole call fails, not just that element.
                    audience[i] = (String) list.get(i);
                } catch (ClassCastException unused) {
                    throw new ParseException("The aud claim is not a list / JSON array of strings", 0);
                }
            }
        }
        if (audience == null) {
            return null;
        }
        // The copied array is wrapped read-only, so callers cannot change the returned list.
        return Collections.unmodifiableList(Arrays.asList(audience));
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof JwtClaims)) {
            return false;
        }
        return Objects.equals(this.claims, ((JwtClaims) obj).claims);
    }

    public final int hashCode() {
        return Objects.hash(this.claims);
    }

    public final String toString() {
        HashMap hashMap = new HashMap();
        LinkedHashMap linkedHashMap = this.claims;
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            if (entry.getValue() instanceof Date) {
                // Date values become whole seconds since the epoch, truncated, so 1500 ms gives 1.
                hashMap.put(entry.getKey(), ((Date) entry.getValue()).getTime() / 1000L);
            } else if (!"aud".equals(entry.getKey())) {
                // Null values of claims other than aud are left out of the JSON.
                if (entry.getValue() != null) {
                    hashMap.put(entry.getKey(), entry.getValue());
                }
            } else {
                Object obj = linkedHashMap.get("aud");
                List arrayList = null;
                // A single string audience is kept as one value. Any other shape goes through
                // getAudience, and an absent or malformed audience becomes an empty list, which
                // drops aud from the output.
                if (obj instanceof String) {
                    arrayList = Collections.singletonList((String) obj);
                } else {
                    try {
                        arrayList = getAudience();
                        if (arrayList == null) {
                            arrayList = Collections.emptyList();
                        }
                    } catch (ParseException unused) {
                        arrayList = Collections.emptyList();
                    }
                }
                if (arrayList != null && !arrayList.isEmpty()) {
                    // One audience is written as a plain string, so ["api"] gives "aud":"api". Two
                    // or more stay an array.
                    if (arrayList.size() == 1) {
                        hashMap.put("aud", arrayList.get(0));
                    } else {
                        ArrayList arrayList2 = new ArrayList();
                        arrayList2.addAll(arrayList);
                        hashMap.put("aud", arrayList2);
                    }
                }
            }
        }
        int i = JsonSerializer.defaultFlags;
        // The output map is a HashMap, so the key order in the JSON does not follow the claim
        // order.
        return JsonSerializer.toJsonString(hashMap, JsonStyle.DEFAULT);
    }

    static {
        HashSet hashSet = new HashSet();
        hashSet.add("iss");
        hashSet.add("sub");
        hashSet.add("aud");
        hashSet.add("exp");
        hashSet.add("nbf");
        hashSet.add("iat");
        hashSet.add("jti");
        RESERVED_CLAIMS = Collections.unmodifiableSet(hashSet);
    }

    public JwtClaims() {
        // This constructor always throws NullPointerException, so instances come only from the map
        // constructor.
        throw null;
    }
}
