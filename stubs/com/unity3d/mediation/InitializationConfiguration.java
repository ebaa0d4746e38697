// Stand-in for the Unity ad SDK, which is not served here: only what the app calls.
package com.unity3d.mediation;

public class InitializationConfiguration {
    final String gameId;
    final IInitializationListener initializationListener;

    private InitializationConfiguration(Builder builder) {
        gameId = builder.gameId;
        initializationListener = builder.initializationListener;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String gameId;
        private IInitializationListener initializationListener;

        public Builder setGameId(String gameId) {
            this.gameId = gameId;
            return this;
        }

        public Builder setInitializationListener(IInitializationListener initializationListener) {
            this.initializationListener = initializationListener;
            return this;
        }

        public InitializationConfiguration build() {
            return new InitializationConfiguration(this);
        }
    }
}
