package com.weltator.onfire.model;

import com.b.a.a.c_2;

import java.util.List;

public class QuizResponse extends BaseResponse2 {
    /**
     * A non-static inner class like its siblings, so it needs an enclosing QuizResponse instance.
     */
    public class QuizDetail {
        @c_2(a = "content")
        public String content;
        @c_2(a = "answerdesc")
        public String answerDesc;
        @c_2(a = "athumb")
        public String thumbUrl;
        /**
         * Not initialised, so it is null when absent; check before iterating.
         */
        @c_2(a = "answers")
        public List<QuizOption> answers;
        @c_2(a = "shareTitle")
        public String shareTitle;
        @c_2(a = "shareSummary")
        public String shareSummary;

        @c_2(a = "rightAnswer")
        public QuizOption rightAnswer;
        @c_2(a = "userAnswer")
        public UserAnswer userAnswer;
    }

    /**
     * Carries only the chosen option's id, with no title.
     */
    public class UserAnswer {
        @c_2(a = "answerid")
        public String answerId;
    }

    public class QuizOption {
        @c_2(a = "id")
        public String id;
        @c_2(a = "title")
        public String title;
    }

    @c_2(a = "data")
    public QuizDetail detail;
}
