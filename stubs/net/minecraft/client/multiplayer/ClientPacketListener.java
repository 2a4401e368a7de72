// Stand-in for the game's class net.minecraft.client.multiplayer.ClientPacketListener. The server is a
// stand-in too: a stats request is answered from <game folder>/stats.json, in the game's stats file format.
package net.minecraft.client.multiplayer;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ServerboundClientCommandPacket;
import net.minecraft.stats.Stat;
import net.minecraft.stats.StatType;
import net.minecraft.stats.Stats;

public class ClientPacketListener {
    public void send(ServerboundClientCommandPacket packet) {
        // The game sends the packet to the server and gets stats back later; here other actions
        // are dropped and a request sets stats at once.
        if (packet.action() != ServerboundClientCommandPacket.Action.REQUEST_STATS) return;
        System.out.println("[server] stats request received");
        Minecraft mc = Minecraft.getInstance();
        Path file = mc.gameDirectory.resolve("stats.json");
        if (!Files.exists(file)) return;
        try {
            var types = JsonParser.parseString(Files.readString(file)).getAsJsonObject().getAsJsonObject("stats");
            for (Map.Entry<String, JsonElement> type : types.entrySet()) {
                StatType<?> statType = Stats.STAT_TYPE.get(type.getKey());
                if (statType == null) continue;
                for (Map.Entry<String, JsonElement> entry : type.getValue().getAsJsonObject().entrySet()) {
                    Stat<?> stat = statType.byId(entry.getKey());
                    if (stat != null) mc.player.getStats().setValue(stat, entry.getValue().getAsInt());
                }
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
