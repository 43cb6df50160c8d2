/*
 * Gson model of one quiz: the question content, an answer description, a thumbnail URL, share
 * title and summary, the answer options, the right answer and the user's answer.
 */
package com.weltator.onfire.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizResponse extends BaseResponse2 {
    public class QuizDetail {
        @SerializedName("content")
        public String content;
        @SerializedName("answerdesc")
        public String answerDesc;
        @SerializedName("athumb")
        public String thumbUrl;
        /**
         * answers, rightAnswer and userAnswer have no initializer, so each is null when the JSON
         * omits it.
         */
        @SerializedName("answers")
        public List<QuizOption> answers;
        @SerializedName("shareTitle")
        public String shareTitle;
        @SerializedName("shareSummary")
        public String shareSummary;

        @SerializedName("rightAnswer")
        public QuizOption rightAnswer;
        @SerializedName("userAnswer")
        public UserAnswer userAnswer;
    }

    /**
     * Holds only the id of the chosen answer, whereas rightAnswer holds a full QuizOption.
     */
    public class UserAnswer {
        @SerializedName("answerid")
        public String answerId;
    }

    public class QuizOption {
        @SerializedName("id")
        public String id;
        @SerializedName("title")
        public String title;
    }

    @SerializedName("data")
    public QuizDetail detail;
}
