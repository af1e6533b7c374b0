/*
 * Loads the mod's settings from a JSON file in the loader's config directory into the static
 * CONFIG when the mod starts. It also registers a "/rippleleafdecay reload" command that reads the
 * file again. Other code reads CONFIG directly, so each load replaces the whole object rather than
 * editing fields in place.
 */
package norvavo.rippleleafdecay;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RippleLeafDecay implements ModInitializer {
    public static final String MOD_ID = "ripple-leaf-decay";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    // Config Variables
    public static class Config {
        public boolean modEnabled = true;
        /**
         * Ticks of delay added per step of the leaf's old distance.
         */
        public int delayMultiplier = 2;
        /**
         * Inclusive upper bound of the random extra ticks, since the caller draws from
         * nextInt(bound + 1).
         */
        public int randomPaddingBounds = 5;
    }

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final File CONFIG_FILE = FabricLoader.getInstance().getConfigDir().resolve("ripple_leaf_decay.json").toFile();
    /**
     * Mutable and shared; reassigned by each successful load, so readers see new values right
     * after a reload.
     */
    public static Config CONFIG = new Config();

    @Override
    public void onInitialize() {
        LOGGER.info("Initializing Ripple Leaf Decay config...");
        loadConfig();

        // Command Registration
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            dispatcher.register(Commands.literal("rippleleafdecay")
                    .then(Commands.literal("reload")
                            .executes(context -> {
                                loadConfig();
                                context.getSource().sendSuccess(() -> Component.literal("Ripple Leaf Decay config reloaded!"), false);
                                // A result of 1 tells the command dispatcher the command
                                // succeeded.
                                return 1;
                            }))
            );
        });
    }

    private static void loadConfig() {
        // A missing file is created with the current values, giving users a file to edit.
        if (CONFIG_FILE.exists()) {
            try (FileReader reader = new FileReader(CONFIG_FILE)) {
                // Gson builds the object through its no-argument constructor, so fields absent
                // from the JSON keep the defaults above.
                Config loaded = GSON.fromJson(reader, Config.class);
                // An empty file yields null; fall back to defaults then
                CONFIG = loaded != null ? loaded : new Config();
            } catch (Exception e) {
                // The exception is thrown before CONFIG is assigned, so it keeps its previous
                // value: defaults on first load, or the last good config after a reload.
                LOGGER.error("[RippleLeafDecay] Failed to read config, using defaults.", e);
            }
        } else {
            saveConfig();
        }
    }

    private static void saveConfig() {
        try (FileWriter writer = new FileWriter(CONFIG_FILE)) {
            GSON.toJson(CONFIG, writer);
        } catch (Exception e) {
            LOGGER.error("[RippleLeafDecay] Failed to save config file.", e);
        }
    }
}
