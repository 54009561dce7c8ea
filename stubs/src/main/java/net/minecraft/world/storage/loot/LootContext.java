// Stand-in for the game.
package net.minecraft.world.storage.loot;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.world.server.ServerWorld;

public class LootContext {
    public static class Builder {
        private final Map<LootParameter<?>, Object> parameters = new HashMap<>();
        private Random random;

        public Builder(ServerWorld world) {
            this.random = world.field_73012_v;
        }

        public Builder func_216023_a(Random random) {
            this.random = random;
            return this;
        }

        public <T> Builder func_216015_a(LootParameter<T> parameter, T value) {
            parameters.put(parameter, value);
            return this;
        }

        public <T> Builder func_216021_b(LootParameter<T> parameter, T value) {
            // The game removes the parameter when the value is null; this stub stores the null.
            return func_216015_a(parameter, value);
        }

        @SuppressWarnings("unchecked")
        public <T> T get(LootParameter<T> parameter) {
            return (T) parameters.get(parameter);
        }

        public Random getRandom() {
            return random;
        }
    }
}
