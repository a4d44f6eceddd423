/*
 * Inflates podcast_country_item for each row and wraps its name and check views in a VariantHolder
 * inside a CountryViewHolder. On bind it fills them from the countries list, which is empty until
 * the screen replaces it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.podcast.R;
import com.elrinix.app.podcast.model.PodcastCountry;
import com.elrinix.app.podcast.ui.settings.PodcastCountryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the country screen: each country's name, with a check on the one marked (the
 * current country until the user marks another). A row is a VariantHolder of kind 8: root, name,
 * check.
 */
public final class PodcastCountryAdapter extends RecyclerView.Adapter<CountryViewHolder> {
    public final PodcastCountryActivity activity;
    public List<PodcastCountry> countries = new ArrayList<>();

    public PodcastCountryAdapter(PodcastCountryActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return countries.size();
    }

    @Override
    public CountryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ConstraintLayout root = (ConstraintLayout) LayoutInflater.from(parent.getContext()).inflate(R.layout.podcast_country_item, parent, false);
        // The name view goes in the holder's secondary slot and the check in tertiary;
        // onBindViewHolder casts them back by these positions.
        VariantHolder binding = new VariantHolder(root, root.findViewById(R.id.tv_country_name), 8, root.findViewById(R.id.iv_country_checked));
        return new CountryViewHolder(activity, binding);
    }

    @Override
    public void onBindViewHolder(CountryViewHolder holder, int position) {
        PodcastCountry country = countries.get(position);
        // The code to mark is checkedCode when set, else currentCountry. Codes match ignoring
        // case, so with checkedCode null, currentCountry "us" and a row code "US", that row's
        // check is visible and every other row's is invisible.
        String marked = activity.checkedCode != null ? activity.checkedCode : activity.currentCountry;
        ((TextView) holder.binding.secondary).setText(country.getName());
        ((ImageView) holder.binding.tertiary).setVisibility(country.getCode().equalsIgnoreCase(marked) ? View.VISIBLE : View.INVISIBLE);
    }
}
