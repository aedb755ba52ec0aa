/*
 * Describes for Gson the answer of the user endpoints. Status and message sit at the top level,
 * and Data, the type argument given to ApiFeed, carries the session token and a User with name
 * fields and a premium flag.
 */
package de.vallerio.data.user;

import com.google.gson.annotations.SerializedName;

import de.vallerio.data.feed.ApiFeed;

/**
 * Answer of the user API: a status, a message on error, and the session data (token and user).
 */
public class UserApiFeed extends ApiFeed<UserApiFeed.Data> {

    /**
     * Gson maps the JSON strings "success" and "error" onto these constants by their
     * SerializedName, and any other string leaves status null.
     */
    public enum Status {
        @SerializedName("success") SUCCESS,
        @SerializedName("error") ERROR
    }

    @SerializedName("status")
    private Status status;
    @SerializedName("message")
    private String message;

    public Status getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Payload type of this feed, so token and user are read through the Data that ApiFeed holds.
     */
    public static class Data {
        @SerializedName("token")
        private String token;
        @SerializedName("user")
        private User user;

        public String getToken() {
            return token;
        }

        public User getUser() {
            return user;
        }
    }

    public static class User {
        @SerializedName("firstname")
        private String firstname;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("lastname")
        private String lastname;
        /**
         * A primitive, so a missing "premium" key reads as false rather than null.
         */
        @SerializedName("premium")
        private boolean premium;

        public String getFirstname() {
            return firstname;
        }

        public String getNickname() {
            return nickname;
        }

        public String getLastname() {
            return lastname;
        }

        public boolean isPremium() {
            return premium;
        }
    }
}
