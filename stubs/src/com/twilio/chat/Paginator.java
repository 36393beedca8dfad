// Stand-in for com.twilio.chat.Paginator (Twilio Programmable Chat): a list delivered in pages of 50.
package com.twilio.chat;

import java.util.ArrayList;
import java.util.List;

public class Paginator<T> {
    private static final int PAGE_SIZE = 50;
    private final List<T> all;
    private final int from;

    Paginator(List<T> all, int from) {
        this.all = all;
        this.from = from;
    }

    public List<T> getItems() {
        return new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + PAGE_SIZE, all.size())));
    }

    public boolean hasNextPage() {
        return from + PAGE_SIZE < all.size();
    }

    /**
     * Pages here are cut from the list held in memory, while the real SDK requests each next page
     * from Twilio.
     */
    public void requestNextPage(CallbackListener<Paginator<T>> listener) {
        Paginator<T> next = new Paginator<>(all, from + PAGE_SIZE);
        ChatStore.post(() -> listener.onSuccess(next));
    }
}
