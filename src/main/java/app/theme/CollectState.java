package app.theme;

import kotlinx.coroutines.Job;

/** The apply job last started in one collection. */
public final class CollectState {
	public Job job;
}
