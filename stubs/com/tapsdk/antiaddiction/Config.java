/*
 * Stand-in for the TapTap anti-addiction SDK's settings, which is not served: only the client id
 * that the game's code sets.
 */
package com.tapsdk.antiaddiction;

public class Config {
    public final String clientId;

    private Config(String clientId) {
        this.clientId = clientId;
    }

    public static class Builder {
        private String clientId;

        public Builder withClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Config build() {
            return new Config(clientId);
        }
    }
}
