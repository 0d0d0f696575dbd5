/*
 * Adapts a list of Question objects to RecyclerView rows, each showing a bilingual title and text
 * with agree and disagree buttons. The adapter keeps its own list, which setList refills.
 * onBindViewHolder points each holder at its row's Question, and the holder's button clicks write
 * the answer straight into that object. Because setList copies references rather than the
 * Questions themselves, answers given in the rows also appear on the caller's objects, and
 * allAnswered reads that same state.
 */
package com.ralvatec.easysign.privacy_signature.privacy_questions;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvatec.easysign.R;
import com.ralvatec.easysign.models.Question;

import java.util.ArrayList;
import java.util.List;

public class QuestionsAdapter extends RecyclerView.Adapter{

    private List<Question> questionList;

    /**
     * Starting with an empty list lets the RecyclerView be attached before any data is set.
     */
    QuestionsAdapter(){
        questionList = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        return new QuestionHolder(inflater.inflate(R.layout.item_question,viewGroup,false));
    }

    /**
     * A recycled holder is pointed at the new row's question, and its buttons show that question's
     * answer. Each button label joins its It and En texts with a newline.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int i) {
        QuestionHolder holder = (QuestionHolder) viewHolder;

        holder.titleIt.setText(questionList.get(i).getTitleIt());
        holder.titleEn.setText(questionList.get(i).getTitleEn());
        holder.privacyTextIt.setText(questionList.get(i).getTextIt());
        holder.privacyTextEn.setText(questionList.get(i).getTextEn());
        holder.agree.setText(questionList.get(i).getOkTextIt() +
                "\n" + questionList.get(i).getOkTextEn());
        holder.disagree.setText(questionList.get(i).getNoTextIt() +
                "\n" + questionList.get(i).getNoTextEn());

        holder.question = questionList.get(i);
        // An answer of 1 selects agree and 0 selects disagree. An unanswered question deselects
        // both, clearing whatever selection the recycled holder showed for its previous row.
        holder.agree.setSelected(questionList.get(i).isAnswered() && questionList.get(i).getAnswer() == 1);
        holder.disagree.setSelected(questionList.get(i).isAnswered() && questionList.get(i).getAnswer() == 0);
    }

    @Override
    public int getItemCount() {
        if (questionList == null) return 0;
        return questionList.size();
    }

    public void setList(List<Question> questionList) {
        // Clearing first makes a repeated call replace rather than append: setting three questions
        // twice leaves three rows.
        this.questionList.clear();
        this.questionList.addAll(questionList);
        notifyDataSetChanged();
    }

    public List<Question> getQuestionList() {
        return questionList;
    }

    /**
     * Stops at the first unanswered question. With only the first and third of three questions
     * answered, the loop returns false at the second. An empty list gives true.
     */
    public boolean allAnswered() {
        boolean ret = true;
        for (Question question : questionList){
            if(!question.isAnswered()) {
                ret = false;
                break;
            }
        }

        return ret;
    }

    public class QuestionHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        @BindView(R.id.tv_title_it) TextView titleIt;
        @BindView(R.id.tv_title_en) TextView titleEn;
        @BindView(R.id.tv_privacy_text_it) TextView privacyTextIt;
        @BindView(R.id.tv_privacy_text_en) TextView privacyTextEn;
        @BindView(R.id.ib_agree) Button agree;
        @BindView(R.id.ib_disagree) Button disagree;

        /**
         * Reset by every onBindViewHolder, so clicks always record against the row the holder
         * currently shows.
         */
        Question question;

        QuestionHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            agree.setOnClickListener(this);
            disagree.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()){
                case R.id.ib_agree:
                    agree.setSelected(true);
                    disagree.setSelected(false);
                    question.setAnswer(1);
                    break;
                case R.id.ib_disagree:
                    agree.setSelected(false);
                    disagree.setSelected(true);
                    question.setAnswer(0);
                    break;
            }
            // Only the agree and disagree buttons carry this listener, so reaching this line means
            // one of them has just set an answer.
            question.setAnswered(true);
        }
    }
}
