// Stand-in for NeoForge's class net.neoforged.neoforge.common.ModConfigSpec: a small working replacement that
// defines typed values in TOML tables and hands the file work to night-config.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * Unlike the game's spec, this one does its own file work: load(Path) reads TOML through
 * night-config, where the game's config tracker handles loading and saving.
 */
public class ModConfigSpec {
    private final List<ConfigValue<?>> values;
    private FileConfig file;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = values; }

    /**
     * Reads the file, which is written with the defaults when missing. A missing or invalid entry takes
     * its default, and the file is written back when anything was corrected.
     */
    public void load(Path path) {
        try {
            Files.createDirectories(path.getParent());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        file = FileConfig.builder(path, TomlFormat.instance()).sync().preserveInsertionOrder().build();
        file.load();
        boolean corrected = false;
        for (ConfigValue<?> value : values) {
            corrected |= value.load(file);
        }
        if (corrected) file.save();
    }

    public void save() {
        for (ConfigValue<?> value : values) {
            file.set(value.path, value.stored());
        }
        file.save();
    }

    public static class Builder {
        private final List<String> tables = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();

        public Builder push(String name) {
            tables.add(name);
            return this;
        }

        public Builder pop() {
            tables.remove(tables.size() - 1);
            return this;
        }

        /**
         * Ignores the key, which the game keeps as a label for its config screen.
         */
        public Builder translation(String key) { return this; }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        private List<String> path(String name) {
            List<String> path = new ArrayList<>(tables);
            path.add(name);
            return path;
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path(name), defaultValue));
        }

        @SuppressWarnings("unchecked")
        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(new ConfigValue<>(path(name), defaultValue, raw -> defaultValue.getClass().isInstance(raw) ? (T) raw : null));
        }

        public <E extends Enum<E>> EnumValue<E> defineEnum(String name, E defaultValue) {
            return defineEnum(name, defaultValue, defaultValue.getDeclaringClass().getEnumConstants());
        }

        @SafeVarargs
        public final <E extends Enum<E>> EnumValue<E> defineEnum(String name, E defaultValue, E... accepted) {
            return add(new EnumValue<>(path(name), defaultValue, raw -> Arrays.stream(accepted)
                    .filter(constant -> constant.name().equals(raw)).findFirst().orElse(null)));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(path(name), defaultValue, raw -> raw instanceof Integer i && i >= min && i <= max ? i : null));
        }

        public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
            return add(new DoubleValue(path(name), defaultValue,
                    raw -> raw instanceof Number n && n.doubleValue() >= min && n.doubleValue() <= max ? n.doubleValue() : null));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> defaultValue, Predicate<Object> elementCheck) {
            return add(new ConfigValue<>(path(name), defaultValue, raw -> {
                if (!(raw instanceof List<?> list) || !list.stream().allMatch(elementCheck)) return null;
                @SuppressWarnings("unchecked")
                List<? extends T> checked = (List<? extends T>) list;
                return checked;
            }));
        }

        public ModConfigSpec build() { return new ModConfigSpec(values); }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        /** The value that the file holds, or null when it is missing or invalid. */
        private final Function<Object, T> parse;
        private T value;

        ConfigValue(List<String> path, T defaultValue, Function<Object, T> parse) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.parse = parse;
            this.value = defaultValue;
        }

        /**
         * Before load this gives the default, where the game throws an IllegalStateException.
         */
        @Override
        public T get() { return value; }

        /**
         * Changes only the value in memory, which reaches the file at the next
         * ModConfigSpec.save(), while the game writes it into the loaded config at once.
         */
        public void set(T value) { this.value = value; }

        private boolean load(FileConfig file) {
            T loaded = parse.apply(file.get(path));
            value = loaded != null ? loaded : defaultValue;
            if (loaded == null) file.set(path, stored());
            return loaded == null;
        }

        private Object stored() { return value instanceof Enum<?> constant ? constant.name() : value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(List<String> path, boolean defaultValue) {
            super(path, defaultValue, raw -> raw instanceof Boolean b ? b : null);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(List<String> path, int defaultValue, Function<Object, Integer> parse) { super(path, defaultValue, parse); }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(List<String> path, double defaultValue, Function<Object, Double> parse) { super(path, defaultValue, parse); }
    }

    public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
        EnumValue(List<String> path, E defaultValue, Function<Object, E> parse) { super(path, defaultValue, parse); }
    }
}
