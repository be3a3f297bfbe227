// The mod for BlockLauncher: greets the player when a world is entered.
function newLevel() {
    clientMessage("The mod is running.");
}
