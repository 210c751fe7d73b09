package json.parsing;

import com.stripe.android.core.model.StripeModel;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IntIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public interface ModelParser<ModelType extends StripeModel> {

    /**
     * Parses the provided {@link JSONObject} to an instance of the {@link StripeModel}.
     *
     * @param jsonObject a non-null {@link JSONObject} to parse
     *
     * @return the resulting {@link StripeModel} instance, or null
     *
     * @throws JSONException if parsing fails
     */
    @Nullable
    ModelType parseModel(@NotNull JSONObject jsonObject) throws JSONException;



    final class JsonArrays {
        /**
         * Never returns null. A null array yields the shared EMPTY list; otherwise a new list
         * holds one string per index in array order, e.g. ["a","b"] gives [a, b]. A JSONException
         * from getString propagates and no partial list is returned.
         */
        public static @NotNull List parseStringList(@Nullable JSONArray jsonArray) throws JSONException {
            List strings;

            if( null != jsonArray ){
                IntRange range = RangesKt.until(0, jsonArray.length());
                ArrayList<String> strings1 = new ArrayList<>(CollectionsKt
                        .collectionSizeOrDefault(range, 10));
                Iterator iterator = ((Iterable) range).iterator();
                while( iterator.hasNext() ){
                    int i = ((IntIterator) iterator).nextInt();
                    strings1.add(jsonArray.getString(i));
                }


                strings = strings1;
            }else{
                // The same EMPTY instance is returned for every null input, so callers share it.
                strings = EmptyList.INSTANCE;
            }

            return strings;



        }
    }

}
