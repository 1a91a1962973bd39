/*
 * Holds a user_id and a token string in public fields; toString prints both, token value included.
 */
package com.belnono.model;

public class LoginReponse {

    public String user_id;
    public String token;

    @Override
    public String toString() {
        return "LoginReponse{" +
                "user_id='" + user_id + '\'' +
                ", token='" + token + '\'' +
                '}';
    }
}
