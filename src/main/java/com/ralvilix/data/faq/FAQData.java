/*
 * Gson model of an FAQ document: a list of questions, each with text and an answer that carries
 * text, options, an optional link with its title, and an image. The getters return the fields as
 * they are, so any key missing from the JSON comes back as null.
 */
package com.ralvilix.data.faq;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FAQData
{
    @SerializedName("questions")
    @Keep
    public List<Question> questions;

    public List<FAQData.Question> getQuestions()
    {
        return questions;
    }

    public static class Question
    {

        @SerializedName("text")
        @Keep
        public String text;

        @SerializedName("answer")
        @Keep
        public Answer answer;

        public Answer getAnswer()
        {
            return answer;
        }

        public String getText()
        {
            return text;
        }

        /**
         * Every answer field is optional in practice, so a caller showing a link should check both
         * link and link_title for null.
         */
        public static class Answer
        {

            @SerializedName("text")
            @Keep
            public String text;

            @SerializedName("options")
            @Keep
            public List<String> options;

            @SerializedName("link")
            @Keep
            public String link;

            @SerializedName("link_title")
            @Keep
            public String link_title;

            @SerializedName("image")
            @Keep
            public String image;

            public String getLink()
            {
                return link;
            }

            public String getLinkTitle()
            {
                return link_title;
            }

            public List<String> getOptions()
            {
                return options;
            }

            public String getText()
            {
                return text;
            }

        }
    }
}
