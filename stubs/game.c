/*
 * Stand-in for the game's native library libgame.so, which MDS loads.
 * It holds nothing: the game's side of GameTools.postNotification is game/ShadowGameTools.java.
 */
int game_stand_in;
