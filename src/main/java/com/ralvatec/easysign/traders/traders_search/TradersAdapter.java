package com.ralvatec.easysign.traders.traders_search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;
import com.ralvatec.easysign.models.Company;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the traders of the chosen location by name and city. A tap opens the trader's card
 * through the view.
 */
public class TradersAdapter extends RecyclerView.Adapter {

    private TradersView view;
    private List<Company> traderList = new ArrayList<>();

    TradersAdapter(TradersView view) {
        this.view = view;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new TraderHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_company, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        TraderHolder holder = (TraderHolder) viewHolder;
        holder.name.setText(traderList.get(i).getCompanyFullName());
        holder.city.setText(traderList.get(i).getCity());
        holder.trader = traderList.get(i);
    }

    @Override
    public int getItemCount() {
        return traderList.size();
    }

    /**
     * Copies the entries into the adapter's own list. All rows share the chosen province or
     * country, so countryType changes nothing in a row; the details page picks its labels itself.
     */
    public void setList(List<Company> traderList, String countryType) {
        this.traderList.clear();
        this.traderList.addAll(traderList);
        notifyDataSetChanged();
    }

    /**
     * The holder keeps the trader it was last bound to, so a click reports the right one after the
     * view is recycled.
     */
    public class TraderHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.company_name_text) TextView name;
        @BindView(R.id.city_name_text) TextView city;
        Company trader;

        TraderHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            view.openTraderCard(trader);
        }
    }
}
