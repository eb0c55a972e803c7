package com.elmedex.beacon;

import android.util.Pair;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import timber.log.Timber;

public class StepDetector {

    private static final long STEP_WINDOW_MS = 20 * 1000; // 20s in milliseconds
    private static final long MIN_INTERVAL_MS = 1500; // 1.5s in milliseconds

    public static long lastStepTime;
    private static ConcurrentLinkedQueue<Long> accelerometerTimes = new ConcurrentLinkedQueue<>();
    private static Map<String, ConcurrentLinkedQueue<Pair<Long, Integer>>> stepQueues = new HashMap<String, ConcurrentLinkedQueue<Pair<Long, Integer>>>();
    private static final long MIN_QUEUE_SIZE = 10; //Ten device movement records are kept

    /**
     * Records the time of an accelerometer event.
     */
    public static void recordAccelerometerEvent() {
        // record the gSensor value change in real-time, remove 20s ago stepDetectorTimes, record new stepDetectorTimes
        // 缓存数据中，保留20秒内的时间戳
        long currentTime = Calendar.getInstance().getTimeInMillis();
        accelerometerTimes.offer(currentTime);
        while (!accelerometerTimes.isEmpty() && (currentTime - accelerometerTimes.peek() > STEP_WINDOW_MS)) {
            accelerometerTimes.poll();
        }
    }

    /**
     * Records a step event of a device.
     */
    public static void recordStepEvent(String deviceAddress, int stepResize) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if(!stepQueues.containsKey(deviceAddress)){
            stepQueues.put(deviceAddress, new ConcurrentLinkedQueue<Pair<Long, Integer>>());
        }

        ConcurrentLinkedQueue<Pair<Long, Integer>> deviceQueue = stepQueues.get(deviceAddress);

        deviceQueue.offer(new Pair<Long, Integer>(currentTime, stepResize));
        while ((currentTime - deviceQueue.peek().first > STEP_WINDOW_MS)  ||  //the oldest device movement record may exceed window
               (deviceQueue.size() > MIN_QUEUE_SIZE)) { //After record new device moving, maintain device movement queue==10
            deviceQueue.poll();
        }
    }

    /**
     * Judge if phone and device are going the same way.
     */
    public static boolean isStepConsistent(String deviceAddress) {
        long currentTime = Calendar.getInstance().getTimeInMillis();
        if (currentTime == 0 || currentTime - lastStepTime > STEP_WINDOW_MS) {
            Timber.d("Step comparing: GSensor is not active");
            return false;
        }

        boolean deviceMoving = false; //Ten device movement records determine the device is moving/stable
        boolean sensorMoving = false; //Gsensor records buffer has an acceleration valule change
        if(!stepQueues.containsKey(deviceAddress)){
            Timber.d("Step comparing: stepTimeQueues does not containsKey");
            return false;
        }

        ConcurrentLinkedQueue<Pair<Long, Integer>> deviceQueue = stepQueues.get(deviceAddress);
        if (deviceQueue.isEmpty() || deviceQueue.size() < MIN_QUEUE_SIZE){ //Maintain the device movement records == 10
            Timber.d("Step comparing: deviceQueue size < 10");
            return false;
        }

        for (Pair<Long, Integer> step: deviceQueue) {
            if (deviceMoving || step.second > 0) {
                deviceMoving = true;
            }
            for(long sensorTime : accelerometerTimes){ //Gsensor records has an acceleration change
                if((step.first-sensorTime > 0 && step.first-sensorTime < MIN_INTERVAL_MS)){
                    sensorMoving = true;
                    break;
                }
            }
        }

        if(deviceMoving == false && sensorMoving == false){
            Timber.d("Step comparing: Situation 1");
            return true;  //Situation 1: neither the phone nor the device is moving
        }
        else if(sensorMoving == true && deviceMoving == false){
            Timber.d("Step comparing: Situation 2");
            return false; //Situation 2: the phone is moving, the device is not
        }
        else if(deviceMoving == true && sensorMoving == false){
            Timber.d("Step comparing: Situation 3");
            return false; //Situation 3: the device is moving, the phone is not
        }
        else {//moving == true && moveDetected == true
            //Situation 4, both are moving, compare the match percentage;
            //count the device records that agree with the Gsensor records.
            //If count/MIN_QUEUE_SIZE>=0.8 return true, else return false
            int count = 0;
            for(Pair<Long, Integer> step: deviceQueue){
                if (step.second > 0) {
                    for(long sensorTime : accelerometerTimes){
                        if((step.first-sensorTime > 0 && step.first-sensorTime < MIN_INTERVAL_MS)){
                            count = count + 1;
                            break;
                        }
                    }
                }
                else if(step.second == 0) {
                    boolean hit = false;
                    for(long sensorTime : accelerometerTimes){
                        if((step.first-sensorTime > 0 && step.first-sensorTime < MIN_INTERVAL_MS)){
                            hit = true;
                            break;
                        }
                    }
                    if(hit == false){
                        count = count + 1;
                    }
                }
            }
            Timber.d("Step comparing: Situation 4, hit percent is " + (100.0 * (count*1.0)/MIN_QUEUE_SIZE) + "%");
            return (count*1.0)/MIN_QUEUE_SIZE >= 0.8 ? true : false;
        }
    }
}
