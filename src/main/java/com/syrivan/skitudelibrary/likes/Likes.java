package com.syrivan.skitudelibrary.likes;

/**
 * The likes of a track, carried by EventBusEvents.UserLiked.
 */
public class Likes {
}
