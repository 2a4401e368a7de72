// Stand-in for the game's class net.minecraft.world.level.block.Block.
package net.minecraft.world.level.block;

public class Block {
}
