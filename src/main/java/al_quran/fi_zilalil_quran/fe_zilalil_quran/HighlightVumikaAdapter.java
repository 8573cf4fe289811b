/*
 * Shows lines of text in a list and renders each one as HTML with the user's font size and style,
 * drawing the first match in bold blue when a search is active. getFilter's ArrayFilter builds the
 * matching lines on a worker thread from a snapshot of the full list. publishResults then swaps
 * them into mObjects and stores the query in mSearchText on the UI thread. getCount, getItem,
 * getPosition and getView all read mObjects, so they follow the filtered list rather than the one
 * the superclass holds. Tapping a line copies that line's raw text to the clipboard.
 */
package al_quran.fi_zilalil_quran.fe_zilalil_quran;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class HighlightVumikaAdapter extends ArrayAdapter<String> {

    /**
     * Guards the creation and copying of mOriginalValues, which performFiltering touches off the
     * UI thread.
     */
    private final Object mLock = new Object();
    private final Context mContext;
    private final LayoutInflater mInflater;
    private final int mResource;

    /**
     * Zero means the inflated row is itself the TextView; otherwise this is the id of the TextView
     * inside the row.
     */
    private int mFieldId = 0;

    /**
     * The list currently shown, which starts as a fixed-size view over the constructor's array and
     * is replaced by each filter result.
     */
    private List<String> mObjects;
    /**
     * Full unfiltered list, copied from mObjects on the first filter call and kept for all later
     * ones, so a narrower query never filters an already filtered list.
     */
    private ArrayList<String> mOriginalValues;
    private HighlightVumikaAdapter.ArrayFilter mFilter;

    /**
     * Lowercased query of the last published filter; null or empty means no highlighting.
     */
    private String mSearchText;

    public HighlightVumikaAdapter(@NonNull Context context, int resource, int textViewResourceId, @NonNull String[] objects) {
        super(context, resource, textViewResourceId, objects);

        mContext = context;
        mInflater = LayoutInflater.from(context);
        mResource = resource;
        mObjects = Arrays.asList(objects);
        mFieldId = textViewResourceId;
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * Overridden so the size follows mObjects after filtering; for example, a filter that keeps 3
     * of 40 lines makes this return 3.
     */
    public int getCount() {
        return mObjects.size();
    }


    public String getItem(int position) {
        return mObjects.get(position);
    }


    public int getPosition(String item) {
        return mObjects.indexOf(item);
    }


    @NonNull
    public Filter getFilter() {
        // One filter instance is created lazily and reused for every call.
        if (mFilter == null) {
            mFilter = new ArrayFilter();
        }
        return mFilter;
    }


    @SuppressLint("InflateParams")
    @Override
    public @NonNull
    View getView(final int position, View convertView, ViewGroup parent) {

        // These typefaces are loaded from assets on each getView call, before the row knows which
        // one the preferences choose.
        final Typeface handWriting = Typeface.createFromAsset(parent.getContext().getAssets(), "BenSenHandwriting.ttf");
        final Typeface roboto = Typeface.createFromAsset(parent.getContext().getAssets(), "Roboto.ttf");
        final Typeface solaimanLipi = Typeface.createFromAsset(parent.getContext().getAssets(), "SolaimanLipi.ttf");

        View view;
        TextView text;

        if (convertView == null) {
            // Inflates R.layout.list_item, not mResource, and reuses convertView when the list
            // offers one.
            view = mInflater.inflate(R.layout.list_item, null);
        } else {
            view = convertView;
        }

        try {
            // A ClassCastException from the cast is turned into IllegalStateException, so a wrong
            // layout and id pair fails on the first row drawn.
            if (mFieldId == 0) {
                text = (TextView) view;
            } else {
                text = view.findViewById(mFieldId);
            }
        } catch (ClassCastException e) {
            Log.e("ArrayAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException(
                    "ArrayAdapter requires the resource ID to be a TextView", e);
        }

        // position is captured per bind and getItem runs at click time, so the copied text is
        // whatever mObjects holds at that position when the line is tapped.
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = getItem(position);
                ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("search.tafheem.noor Text Viewer", text));
                Toast.makeText(mContext, "Copied OK", Toast.LENGTH_LONG).show();
            }
        });


        String item = getItem(position);
        if (mSearchText == null || mSearchText.isEmpty()) {
            // The replace turns the two-character sequence backslash-n stored in the text into two
            // HTML line breaks before parsing.
            text.setText(Html.fromHtml(item.replace("\\n","<br><br>")));
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            int finalFontSize = sharedPreferences.getInt("fontSize",0);
            String finalFontStyle = sharedPreferences.getString("fontStyle","");
            // A stored or missing size of 0 falls back to 16sp; any other value is used as sp
            // unchanged.
            if (finalFontSize == 0){
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            }else {
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, finalFontSize);
            }
            if (finalFontStyle.equals("ROBOTO")){
                text.setTypeface(roboto);
            }
            else if (finalFontStyle.equals("SOLAIMANLIPI")){
                text.setTypeface(solaimanLipi);
            }else if (finalFontStyle.equals("HANDWRITING")){
                text.setTypeface(handWriting);
            }else {
                text.setTypeface(roboto);
            }
        } else {
            String searchedText = mSearchText.toLowerCase(Locale.US);
            Spanned parsed = Html.fromHtml(item.replace("\\n","<br><br>"));
            // Both sides are lowercased with Locale.US, so matching ignores case, and only the
            // first occurrence is found.
            int index = parsed.toString().toLowerCase(Locale.US).indexOf(searchedText);
            // Example: parsed text "Say: He is One" and query "he" give index 5 and lastIndex 7,
            // so "He" is drawn bold and blue.
            int lastIndex = index + mSearchText.length();
            if (index != -1) {
                Spannable spannable;
                // Span offsets are taken from the HTML-parsed text that the span is set on, so tags
                // and entities before the match do not shift it.
                spannable = new SpannableString(parsed);

                // A single empty state set matches every view state, so the color is blue in all
                // states.
                ColorStateList blueColor = new ColorStateList(new int[][]{new int[]{}}, new int[]{Color.BLUE});
                // A null family and a size of -1 keep the TextView's own typeface family and size,
                // so the span changes only style and color.
                TextAppearanceSpan highlightSpan = new TextAppearanceSpan(null, Typeface.BOLD, -1, blueColor, null);
                spannable.setSpan(highlightSpan, index, lastIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                text.setText(spannable);
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                int finalFontSize = sharedPreferences.getInt("fontSize",0);
                String finalFontStyle = sharedPreferences.getString("fontStyle","");
                if (finalFontSize == 0){
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }else {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, finalFontSize);
                }
                if (finalFontStyle.equals("ROBOTO")){
                    text.setTypeface(roboto);
                }
                else if (finalFontStyle.equals("SOLAIMANLIPI")){
                    text.setTypeface(solaimanLipi);
                }else if (finalFontStyle.equals("HANDWRITING")){
                    text.setTypeface(handWriting);
                }else {
                    text.setTypeface(roboto);
                }
            } else {
                // With no match the line is shown parsed but plain, with the same font rules as
                // the other two branches.
                text.setText(parsed);
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                int finalFontSize = sharedPreferences.getInt("fontSize",0);
                String finalFontStyle = sharedPreferences.getString("fontStyle","");
                if (finalFontSize == 0){
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }else {
                    text.setTextSize(TypedValue.COMPLEX_UNIT_SP, finalFontSize);
                }
                if (finalFontStyle.equals("ROBOTO")){
                    text.setTypeface(roboto);
                }
                else if (finalFontStyle.equals("SOLAIMANLIPI")){
                    text.setTypeface(solaimanLipi);
                }else if (finalFontStyle.equals("HANDWRITING")){
                    text.setTypeface(handWriting);
                }else {
                    text.setTypeface(roboto);
                }
            }
        }

        return view;
    }

    private class ArrayFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence prefix) {
            FilterResults results = new FilterResults();

            // The snapshot is taken once, while mObjects still holds the full list, because
            // publishResults later overwrites mObjects.
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<>(mObjects);
                }
            }

            // A null or empty query returns a copy of the full list, which restores every line.
            if (prefix == null || (prefix.length() == 0)) {

                ArrayList<String> list;

                synchronized (mLock) {
                    list = new ArrayList<>(mOriginalValues);
                }

                results.values = list;
                results.count = list.size();
            } else {

                // Uses the default-locale toLowerCase, unlike the Locale.US lowercasing used for
                // highlighting in getView.
                String prefixString = prefix.toString().toLowerCase();

                ArrayList<String> values;

                synchronized (mLock) {
                    values = new ArrayList<>(mOriginalValues);
                }

                final int count = values.size();
                final ArrayList<String> newValues = new ArrayList<>();

                for (int i = 0; i < count; i++) {
                    final String value = values.get(i);
                    final String valueText = value.toLowerCase();

                    // A line is kept when its lowercased text contains the lowercased query
                    // anywhere; for example, query "Rahman" keeps "Ar-Rahman" because "ar-rahman"
                    // contains "rahman".
                    if (valueText.startsWith(prefixString) || valueText.contains(prefixString)) {
                        newValues.add(value);
                    } else {
                        // Keeps the line when any space-separated word starts with the query, and
                        // breaks at the first such word so a line is added only once.
                        final String[] words = valueText.split(" ");

                        for (String word : words) {
                            if (word.startsWith(prefixString)) {
                                newValues.add(value);
                                break;
                            }
                        }
                    }
                }

                results.values = newValues;
                results.count = newValues.size();
            }

            return results;
        }


        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The query is recorded here, on the UI thread, together with the list it filtered,
            // so getView never highlights with a query that the shown list does not match.
            mSearchText = constraint == null ? "" : constraint.toString().toLowerCase();
            // The cast relies on performFiltering storing an ArrayList<String> in values in both
            // of its branches.
            mObjects = (List<String>) results.values;
            // An empty result invalidates the data set instead of reporting a change, since the
            // list has nothing to show.
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }
    }
}
