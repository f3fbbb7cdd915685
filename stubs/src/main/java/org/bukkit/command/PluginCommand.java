// Stand-in for the Minecraft server's Bukkit API, not the real one.
package org.bukkit.command;

public final class PluginCommand extends Command {

	private CommandExecutor executor;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** An executor that answers false gets the usage line, here the default one. */
	public boolean execute(CommandSender sender, String label, String[] args) {
		boolean done = executor != null && executor.onCommand(sender, this, label, args);
		if (!done) {
			sender.sendMessage("/" + label);
		}
		return done;
	}
}
