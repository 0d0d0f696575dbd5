package com.ralvatec.easysign;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.models.Company;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows companies by name and city. A tap hands the company to onCompanyClicked.
 */
public abstract class CompanyAdapter extends RecyclerView.Adapter {

    private List<Company> companyList = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new CompanyHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_company, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        CompanyHolder holder = (CompanyHolder) viewHolder;
        holder.name.setText(companyList.get(i).getCompanyFullName());
        holder.city.setText(companyList.get(i).getCity());
        holder.company = companyList.get(i);
    }

    @Override
    public int getItemCount() {
        return companyList.size();
    }

    /**
     * Copies the entries into the adapter's own list.
     */
    protected void setList(List<Company> companyList) {
        this.companyList.clear();
        this.companyList.addAll(companyList);
        notifyDataSetChanged();
    }

    protected abstract void onCompanyClicked(Company company);

    /**
     * The holder keeps the company it was last bound to, so a click reports the right one after
     * the view is recycled.
     */
    public class CompanyHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.company_name_text) TextView name;
        @BindView(R.id.city_name_text) TextView city;
        Company company;

        CompanyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            onCompanyClicked(company);
        }
    }
}
