/*
 * Fills a RecyclerView list of past payments, one PaymentHistoryClass per row, into six text
 * views: date, status, product, coupon, price and gateway. onBindViewHolder does all the work. It
 * turns the converted date into day, month name and year by fixed character positions and chooses
 * status and product labels by string matching on status, product and level. It also scales the
 * amount down by 100 for every gateway except Paytm. MyViewHolder looks up the six views once per
 * inflated row, so binding only sets text and fonts.
 */
package com.zensatra.enterprise.payment;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zensatra.enterprise.R;
import com.zensatra.enterprise.commonClasses.Constants;
import com.zensatra.enterprise.course.CourseInfo;

import java.util.ArrayList;
import java.util.Locale;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.MyViewHolder> {

    /**
     * The list passed in is kept as is, not copied; row count and binding both read it directly.
     */
    private ArrayList<PaymentHistoryClass> paymentHistoryClasses;

    /**
     * Used only to load the font and string resources.
     */
    private FragmentActivity activity;

    public PaymentHistoryAdapter(FragmentActivity activity, ArrayList<PaymentHistoryClass> paymentHistoryClasses) {
        this.paymentHistoryClasses = paymentHistoryClasses;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return paymentHistoryClasses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // The font is loaded on every bind and set on the product and price views only.
        Typeface typeface_medium = ResourcesCompat.getFont(activity, R.font.poppins_medium);

        holder.productName.setTypeface(typeface_medium);
        holder.price.setTypeface(typeface_medium);
        final PaymentHistoryClass paymentHistoryClass = paymentHistoryClasses.get(position);

        String date = "";
        // converted is read by position: characters 0-1 are the day, 3-4 the month and 6-9 the
        // year. A leading zero is dropped from the day, so a day of "05" with month "03" gives "5
        // March " followed by the year.
        String converted = Constants.convertDate(paymentHistoryClass.getDate());
        if (converted.substring(0, 1).equalsIgnoreCase("0")) {
            date = converted.substring(1, 2);
        } else {
            date = converted.substring(0, 2);
        }
        // Strings shorter than ten characters get an empty date; a month outside 01 to 12 leaves
        // only the day.
        if (converted.length() >= 10) {
            switch (converted.substring(3, 5)) {
                case "01":
                    date = date + " January " + converted.substring(6, 10);
                    break;
                case "02":
                    date = date + " February " + converted.substring(6, 10);
                    break;
                case "03":
                    date = date + " March " + converted.substring(6, 10);
                    break;
                case "04":
                    date = date + " April " + converted.substring(6, 10);
                    break;
                case "05":
                    date = date + " May " + converted.substring(6, 10);
                    break;
                case "06":
                    date = date + " June " + converted.substring(6, 10);
                    break;
                case "07":
                    date = date + " July " + converted.substring(6, 10);
                    break;
                case "08":
                    date = date + " August " + converted.substring(6, 10);
                    break;
                case "09":
                    date = date + " September " + converted.substring(6, 10);
                    break;
                case "10":
                    date = date + " October " + converted.substring(6, 10);
                    break;
                case "11":
                    date = date + " November " + converted.substring(6, 10);
                    break;
                case "12":
                    date = date + " December " + converted.substring(6, 10);
                    break;
            }
        } else {
            date = "";
        }

        holder.date.setText(date);

        String productName = "";

        String additional = "";

        // stat stays empty, so the default case shows the raw status text.
        String stat = "";
        if(paymentHistoryClass.getStatus() != null) {
            // Lowercasing with the English locale makes the status match case-insensitive whatever
            // the device language.
            switch (paymentHistoryClass.getStatus().toLowerCase(Locale.ENGLISH)) {
                case "captured":
                case "success":
                case "txn_success": {
                    // On a successful status the label depends on the product: certificate,
                    // certificate_new and resume share the payment_history_live string, while
                    // voice and every other product get fixed texts.
                    if(paymentHistoryClass.getProduct().equalsIgnoreCase("certificate")|| paymentHistoryClass.getProduct().equalsIgnoreCase("certificate_new"))
                    {
                        productName = activity.getString(R.string.payment_history_live);
                    }else if (paymentHistoryClass.getProduct().equalsIgnoreCase("resume"))
                        productName = activity.getString(R.string.payment_history_live);
                    else if (paymentHistoryClass.getProduct().equalsIgnoreCase("voice"))
                        productName = "Voice Bundle Available";
                    else
                        productName = "Course Available";
                    break;
                }
                // Failed and authorised payments show the same payment_history_live string as
                // successful certificate or resume purchases.
                case "failure":
                //fallthrough
                case "authorised":
                //fallthrough
                case "authorized":
                    productName = activity.getString(R.string.payment_history_live);
                    break;
                default:
                    productName = stat + paymentHistoryClass.getStatus();
            }
        }
        else
        {
            // A null status is labelled "Unknown status" instead of being matched.
            productName = "Unknown status";
        }
        holder.status.setText(productName);

        // productName is reused for the product title once the status text has been set.
        productName = "";
        // These two products are matched case-sensitively, unlike the ignore-case checks below,
        // and take their titles from string resources.
        if (paymentHistoryClass.getProduct().equals("mock_interview+resume")) {
            holder.productName.setText(R.string.mock_interview_plus_resume);
        } else if (paymentHistoryClass.getProduct().equals("mock_interview")) {
            holder.productName.setText(R.string.mock_interview);
        } else if(paymentHistoryClass.getProduct().equalsIgnoreCase("course_certificate")) {
            if (paymentHistoryClass.getLevel() != null) {
                // The first two characters of level pick a line added after a blank line; a level
                // starting "HO" gives "COURSE_CERTIFICATE" then "Hotel,". An unknown prefix uses
                // the career name CourseInfo returns for it, and a null level leaves just the
                // uppercased product.
                switch (paymentHistoryClass.getLevel().substring(0, 2)) {
                    case "HO":
                        additional = additional + "\n\nHotel,";
                        break;
                    case "EM":
                        additional = additional + "\n\nEmail";
                        break;
                    case "IN":
                        additional = additional + "\n\nJob Ready";
                        break;
                    case "BF":
                        additional = additional + "\n\nBanking & Financial Services,";
                        break;
                    case "NU":
                        additional = additional + "\n\nHealthcare,";
                        break;
                    case "FS":
                        additional = additional + "\n\nFood Service Retail,";
                        break;
                    case "BP":
                        additional = additional + "\n\nBPO,";
                        break;
                    case "BPO":
                        additional = additional + "\n\nBPO,";
                        break;
                    case "GE":
                        additional = additional + "\n\nGeneral English,";
                        break;
                    case "RE":
                        additional = additional + "\n\nRetail,";
                        break;
                    default:
                        additional = "\n\n" + CourseInfo.getInstance().getCareerName(paymentHistoryClass.getLevel().substring(0, 2));
                }
            }
            productName = paymentHistoryClass.getProduct().toUpperCase(Locale.ENGLISH) + additional;
            holder.productName.setText(productName);
        } else {
            if (paymentHistoryClass.getProduct().equalsIgnoreCase("course")) {
                // A course row puts the uppercased course name before "COURSE", so a name "basic"
                // gives "BASIC COURSE"; a null name leaves a leading space.
                String productNameNew = String.format(Locale.ENGLISH, "%s %s", (paymentHistoryClass.getName() != null ? paymentHistoryClass.getName().toUpperCase(Locale.ENGLISH) : ""), paymentHistoryClass.getProduct().toUpperCase(Locale.ENGLISH));

                holder.productName.setText(productNameNew);
            } else if (paymentHistoryClass.getProduct().equalsIgnoreCase("certificate_new")) {
                holder.productName.setText("CERTIFICATE");
            } else {
                holder.productName.setText(paymentHistoryClass.getProduct().toUpperCase(Locale.ENGLISH));
            }
        }

        // A null coupon reads "Coupon : None"; otherwise the coupon text is shown after the label.
        if (paymentHistoryClass.getCoupon() == null)
            holder.coupon.setText("Coupon : None");
        else
            holder.coupon.setText("Coupon : " + paymentHistoryClass.getCoupon());

        String prices = "";
        String gatewayText = "";
        // Paytm amounts are shown as stored; every other gateway, and a null gateway, parses the
        // amount as a float and divides by 100, so "49900" shows "Rs 499.0". The gateway line
        // names Paytm, Razorpay and googleinapp, stays blank for "none" or null, and otherwise
        // shows the uppercased gateway.
        if (paymentHistoryClass.getGateway() != null) {
            if (paymentHistoryClass.getGateway().equalsIgnoreCase("paytm")) {
                prices = "Rs " + paymentHistoryClass.getAmount();
                gatewayText = "via Paytm";
            } else if (paymentHistoryClass.getGateway().equalsIgnoreCase("razorpay")) {
                prices = "Rs " + Float.parseFloat(paymentHistoryClass.getAmount()) / 100;
                gatewayText = "via Razorpay";
            } else if (paymentHistoryClass.getGateway().equalsIgnoreCase("googleinapp")) {
                prices = "Rs " + Float.parseFloat(paymentHistoryClass.getAmount()) / 100;
                gatewayText = "via Google Pay";
            } else if (paymentHistoryClass.getGateway().equalsIgnoreCase("none")) {
                prices = "Rs " + Float.parseFloat(paymentHistoryClass.getAmount()) / 100;
            } else {
                gatewayText = paymentHistoryClass.getGateway().toUpperCase(Locale.ENGLISH);
                prices = "Rs " + Float.parseFloat(paymentHistoryClass.getAmount()) / 100;
            }
        } else {
            prices = "Rs " + Float.parseFloat(paymentHistoryClass.getAmount()) / 100;
        }
        holder.price.setText(prices);
        holder.gateway.setText(gatewayText);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each row is inflated from test_layout without attaching it to the parent, since
        // RecyclerView attaches rows itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.test_layout, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * Holds the six text views found once when the row is inflated, so each bind only sets their
     * content.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView date, status, productName, price, coupon, gateway;

        MyViewHolder(View view) {
            super(view);

            this.date = view.findViewById(R.id.date_text_view);
            this.status = view.findViewById(R.id.status_text_view);
            this.productName = view.findViewById(R.id.product_text_view);
            this.price = view.findViewById(R.id.price_text_view);
            this.coupon = view.findViewById(R.id.coupon_text_view);
            this.gateway = view.findViewById(R.id.gateway_text_view);
        }

    }

}
