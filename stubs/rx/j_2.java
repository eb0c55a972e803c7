/*
 * Stand-in for RxJava 1's rx.Scheduler under its obfuscated name `rx.j_2`: a real
 * rx.Scheduler that hands its work on to the real scheduler it holds.
 */
package rx;

public class j_2 extends Scheduler {

    private final Scheduler scheduler;

    public j_2(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }

    @Override
    public long now() {
        return scheduler.now();
    }
}
