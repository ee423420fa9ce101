/*
 * Backs a list dialog in one of two modes. In mode 0 each row shows sample text in a font loaded
 * from assets, taken from a static font list built once and shared by all instances. Mode 1 pairs
 * full-size and thumbnail background resources from two resource arrays and shows each thumbnail
 * in an ImageView. The mode is fixed at construction and every adapter method switches on it, so
 * data holds the Context in mode 0 and the list of FundoEntry in mode 1.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import elementare.frases.R;

import java.util.ArrayList;

public final class FontPickerAdapter extends BaseAdapter {
    /**
     * Static and built lazily by loadFonts, so every adapter instance sees the same list.
     */
    public static ArrayList fonts;
    public final Object data;
    public final LayoutInflater inflater;
    public final int mode;

    public FontPickerAdapter(Context context, int mode) {
        this.mode = mode;
        switch (mode) {
            case 1:
                this.inflater = LayoutInflater.from(context);
                ArrayList arrayList2 = new ArrayList();
                TypedArray typedArray = null;
                TypedArray typedArray2 = null;
                try {
                    typedArray = context.getResources().obtainTypedArray(R.array.fundos_full);
                    typedArray2 = context.getResources().obtainTypedArray(R.array.fundos_peq);
                    // Only indices present in both arrays are paired, so extra entries in the
                    // longer array are ignored.
                    int min = Math.min(typedArray.length(), typedArray2.length());
                    for (int i2 = 0; i2 < min; i2++) {
                        int resourceId = typedArray.getResourceId(i2, 0);
                        int resourceId2 = typedArray2.getResourceId(i2, 0);
                        // A resource id of 0 means the slot has no resource, and such a pair is
                        // skipped.
                        if (resourceId != 0 && resourceId2 != 0) {
                            arrayList2.add(new FundoEntry(resourceId2, resourceId));
                        }
                    }
                } catch (Exception e) {
                    // On failure the list keeps the pairs gathered so far; it is not discarded.
                    Log.e("FundosAdapter", "Erro ao montar lista de fundos: " + e.getMessage(), e);
                } finally {
                    // Typed arrays must be recycled after use, and the null checks cover a failure
                    // before either array was obtained.
                    if (typedArray != null) {
                        typedArray.recycle();
                    }
                    if (typedArray2 != null) {
                        typedArray2.recycle();
                    }
                }
                this.data = arrayList2;
                return;
            default:
                this.data = context;
                fonts = loadFonts();
                this.inflater = LayoutInflater.from(context);
                return;
        }
    }

    public static ArrayList loadFonts() {
        if (fonts == null) {
            ArrayList arrayList = new ArrayList();
            fonts = arrayList;
            // List order differs from file numbering: the first entry uses fonte4 and the fourth
            // uses fonte1.
            arrayList.add(new FontEntry("Exemplo da fonte 1.", "fonts/fonte4.ttf"));
            fonts.add(new FontEntry("Exemplo da fonte 2.", "fonts/fonte2.ttf"));
            fonts.add(new FontEntry("Exemplo da fonte 3.", "fonts/fonte3.ttf"));
            fonts.add(new FontEntry("Exemplo da fonte 4.", "fonts/fonte1.ttf"));
            fonts.add(new FontEntry("Exemplo da fonte 5.", "fonts/fonte5.ttf"));
            fonts.add(new FontEntry("Exemplo da fonte 6.", "fonts/fonte6.ttf"));
            fonts.add(new FontEntry("Exemplo da fonte 7.", "fonts/fonte7.ttf"));
        }
        return fonts;
    }

    @Override
    public final int getCount() {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = fonts;
                // Mode 0 counts the static font list, and 0 if it was never built.
                return arrayList != null ? arrayList.size() : 0;
            default:
                return ((ArrayList) this.data).size();
        }
    }

    @Override
    public final Object getItem(int i) {
        switch (this.mode) {
            case 0:
                ArrayList arrayList = fonts;
                return arrayList != null ? arrayList.get(i) : null;
            default:
                return ((ArrayList) this.data).get(i);
        }
    }

    @Override
    public final long getItemId(int i) {
        switch (this.mode) {
            case 0:
                // Every font row reports id 0; only mode 1 supplies real ids.
                return 0L;
            default:
                // The thumbnail resource id serves as the row id, which is why mode 1 reports
                // stable ids.
                return ((FundoEntry) ((ArrayList) this.data).get(i)).thumbResId;
        }
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        switch (this.mode) {
            case 0:
                if (view == null) {
                    view = this.inflater.inflate(R.layout.item_dialog_fonts, viewGroup, false);
                    view.setTag(R.id.tv_text_font, view.findViewById(R.id.tv_text_font));
                }
                TextView textView = view.findViewById(R.id.tv_text_font);
                // The typeface is rebuilt from assets on each bind. Any failure is swallowed, so
                // the row keeps whatever typeface and text it had before.
                try {
                    String str = ((FontEntry) fonts.get(i)).sampleText;
                    textView.setTypeface(Typeface.createFromAsset(((Context) this.data).getAssets(), ((FontEntry) fonts.get(i)).assetPath));
                    textView.setText(str);
                } catch (Exception unused) {
                }
                return view;
            default:
                // Reused views are assumed to be the ImageView root of the background item layout.
                if (view == null) {
                    view = this.inflater.inflate(R.layout.item_imagens_fundo, viewGroup, false);
                }
                ((ImageView) view).setImageResource(((FundoEntry) ((ArrayList) this.data).get(i)).thumbResId);
                return view;
        }
    }

    @Override
    public final boolean hasStableIds() {
        switch (this.mode) {
            case 1:
                return true;
            default:
                return super.hasStableIds();
        }
    }
}
