// Stand-in for the maker's client: favourites changed.
package com.viewstreetvr.net.net.event;

public class RefreshFavoriteEvent {
}
