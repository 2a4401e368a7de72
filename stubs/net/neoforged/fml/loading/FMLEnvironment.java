// Stand-in for NeoForge's class net.neoforged.fml.loading.FMLEnvironment: the loader (host) sets the dist.
package net.neoforged.fml.loading;

import net.neoforged.api.distmarker.Dist;

public class FMLEnvironment {
    public static Dist dist = Dist.DEDICATED_SERVER;

    public static Dist getDist() { return dist; }
}
