// Stand-in for Fabric Loader.
package net.fabricmc.loader.api;

import java.io.File;
import java.nio.file.Path;

public interface FabricLoader {
    Path getConfigDir();

    static FabricLoader getInstance() {
        new File("config").mkdirs();
        // Returns a relative "config" path from the working directory, unlike Fabric, which
        // resolves it under the game directory.
        return () -> Path.of("config");
    }
}
