// Stand-in for the game's class net.minecraft.world.level.GameRules: boolean rules, on unless the stand-in client turns one off.
package net.minecraft.world.level;

import java.util.HashSet;
import java.util.Set;

public class GameRules {
    public static final Key<BooleanValue> RULE_DAYLIGHT = new Key<>();

    public final Set<Key<BooleanValue>> turnedOff = new HashSet<>();

    public boolean getBoolean(Key<BooleanValue> key) { return !turnedOff.contains(key); }

    public static final class Key<T> { }

    public static final class BooleanValue { }
}
